// Stand-in for Compose's Alignment.
package androidx.compose.ui

enum class Alignment { Center }
