/*
 * Updates tab that lists recent chapters as lines of manga title and chapter name.
 */
package eu.kanade.tachiyomi.ui.updates

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import eu.kanade.presentation.util.Tab
import tachiyomi.view.UpdatesViewQueries

/** The chapters uploaded after [after], each with its manga's title. */
class UpdatesTab(private val queries: UpdatesViewQueries, private val after: Long) : Tab {
    override val title = "Updates"

    override fun Content(composer: Composer) {
        // The mapper keeps the second and fourth columns, giving lines like "Title A: Chapter 5".
        // The query runs again on each draw.
        queries.getRecentUpdates(after) { _, mangaTitle, _, chapterName, _, _, _, _, _, _, _, _, _, _ -> "$mangaTitle: $chapterName" }
            .executeAsList()
            .forEach { Text(it, composer) }
    }
}
