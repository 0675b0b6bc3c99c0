/*
 * Lists upcoming events by month: the selected month first, then, for each month in events, a
 * button that reports that month and the titles of its manga.
 */
package mihon.feature.upcoming.components.calendar

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import java.time.YearMonth
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import tachiyomi.domain.manga.model.Manga

/** The selected month, then each month with events as an entry, followed by its manga. */
fun CalendarGrid(
    selectedYearMonth: YearMonth,
    events: PersistentMap<YearMonth, PersistentList<Manga>>,
    onClickDay: (YearMonth) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(selectedYearMonth.toString(), composer)
    // Months come in the map's own order, unsorted. A month with an empty list still gets its
    // button, and empty events leave only the selected month.
    events.forEach { (month, mangas) ->
        TextButton({ onClickDay(month) }, month.toString(), composer)
        mangas.forEach { Text(it.title, composer) }
    }
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(selectedYearMonth, events, onClickDay, changed, 24))
}
