/*
 * Library tab that reads the favourite manga from the database each time its content is drawn. It
 * shows them as a grid of titles, or the empty-library screen when there are none.
 */
package eu.kanade.tachiyomi.ui.library

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.kanade.presentation.library.components.LazyLibraryGrid
import eu.kanade.presentation.library.components.LibraryPagerEmptyScreen
import eu.kanade.presentation.util.Tab
import tachiyomi.data.MangasQueries
import tachiyomi.domain.manga.model.Manga

/** The favourite manga, or the empty library screen when there are none. */
class LibraryTab(private val queries: MangasQueries) : Tab {
    override val title = "Library"

    override fun Content(composer: Composer) {
        // The row mapper takes 24 columns and keeps only the eighth, the title. executeAsList runs
        // the query at once, on the calling thread.
        val favorites = queries.getFavorites { _, _, _, _, _, _, _, title, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ ->
            Manga(title)
        }.executeAsList()
        if (favorites.isEmpty()) {
            LibraryPagerEmptyScreen(null, false, PaddingValues(0.dp), {}, composer, 0)
        } else {
            LazyLibraryGrid(Modifier, 2, PaddingValuesImpl(0.dp, 0.dp, 0.dp, 0.dp), {
                // Each manga adds one item that renders its title with the composer that item is
                // given, cast to Composer.
                favorites.forEach { manga -> item { c, _ -> Text(manga.title, c as Composer) } }
            }, composer, 0)
        }
    }
}
