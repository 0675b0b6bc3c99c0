// Stand-in for voyager's Screen: a destination of a Navigator.
package cafe.adriel.voyager.core.screen

interface Screen
