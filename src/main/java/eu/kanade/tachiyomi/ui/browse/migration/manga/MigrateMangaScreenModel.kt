/*
 * Manga migration screen state that holds the listed manga.
 */
package eu.kanade.tachiyomi.ui.browse.migration.manga

import tachiyomi.domain.manga.model.Manga

class MigrateMangaScreenModel {
    class State(val titles: List<Manga>)
}
