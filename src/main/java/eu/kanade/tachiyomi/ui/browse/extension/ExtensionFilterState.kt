/*
 * The loaded state of the extension language filter: all languages and the enabled ones.
 */
package eu.kanade.tachiyomi.ui.browse.extension

interface ExtensionFilterState {
    class Success(val languages: List<String>, val enabledLanguages: Set<String>) : ExtensionFilterState
}
