/*
 * Draws a month calendar: the selected month, Previous and Next buttons that hand
 * setSelectedYearMonth the month on either side, and one button per events entry that hands
 * onClickDay its key.
 */
package mihon.feature.upcoming.components.calendar

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesScreenLambda2
import java.time.YearMonth
import kotlinx.collections.immutable.PersistentMap

object CalendarKt {
    /** Shows the month, buttons to the months around it, and each day of [events] as an entry that picks it. */
    @Suppress("UNCHECKED_CAST")
    fun Calendar(
        selectedYearMonth: YearMonth,
        events: PersistentMap<*, *>,
        setSelectedYearMonth: Function1<*, *>,
        onClickDay: Function1<*, *>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text("$selectedYearMonth", composer)
        // The month is not kept here; it changes only when the caller passes a new one.
        // minusMonths turns January into the previous year's December, and plusMonths turns
        // December into the next year's January.
        TextButton({ (setSelectedYearMonth as (YearMonth) -> Any?)(selectedYearMonth.minusMonths(1)) }, "Previous", composer)
        TextButton({ (setSelectedYearMonth as (YearMonth) -> Any?)(selectedYearMonth.plusMonths(1)) }, "Next", composer)
        // Each entry prints as key and value, so a key of 5 with a value of 2 reads "5: 2".
        for ((day, count) in events) TextButton({ (onClickDay as (Any?) -> Any?)(day) }, "$day: $count", composer)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                selectedYearMonth,
                events,
                setSelectedYearMonth,
                onClickDay,
                modifier,
                changed,
                16,
            ),
        )
    }
}
