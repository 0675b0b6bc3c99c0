/*
 * An extension by name, and the install steps Idle, Installing and Installed.
 */
package eu.kanade.tachiyomi.extension.model

class Extension(val name: String)

enum class InstallStep { Idle, Installing, Installed }
