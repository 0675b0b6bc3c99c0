package eu.kanade.tachiyomi.ui.library

class LibrarySettingsScreenModel(val sortModes: List<String>) {
    /** Each category's sort mode and whether it is descending, by category id (null: the default category). */
    val sortings = HashMap<Long?, Pair<String, Boolean>>()
}
