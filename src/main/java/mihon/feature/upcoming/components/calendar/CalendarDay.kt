/*
 * Shows a calendar day as its date in ISO form above a button labelled with number, which calls
 * onDayClick. Modifier is only passed on.
 */
package mihon.feature.upcoming.components.calendar

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0
import java.time.LocalDate

fun CalendarDay(date: LocalDate, number: Int, onDayClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text("$date", composer)
    TextButton(onDayClick, "$number", composer)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(date, number, onDayClick, modifier, changed))
}
