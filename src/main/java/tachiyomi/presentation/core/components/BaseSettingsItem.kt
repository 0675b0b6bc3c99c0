/*
 * Four settings rows share one pattern: open a restart group, draw text or buttons, and close the
 * group. When the composer returns a scope, it is handed a HomeScreenLambda4 carrying the
 * arguments so the row can be redrawn. BaseSettingsItem draws its widget after the button, and
 * IconItem's button text is the icon's name.
 */
package tachiyomi.presentation.core.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

fun BaseSettingsItem(label: String, widget: ComposableLambdaImpl, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    TextButton(onClick, label, composer)
    widget(composer, 0)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(label, widget, onClick, changed, 25))
}

/** [sortDescending] null: not the sort in use; else whether it is descending. */
fun SortItem(label: String, sortDescending: Boolean?, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    // For label "Name", true gives "Name desc", false gives "Name asc" and null gives just "Name".
    TextButton(onClick, label + when (sortDescending) { true -> " desc"; false -> " asc"; null -> "" }, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(label, sortDescending, onClick, changed, 26))
}

fun IconItem(icon: ImageVector, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    TextButton(onClick, icon.name, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(icon, onClick, changed))
}

/** A text field's label and value; its entry clears the value. */
fun TextItem(label: String, value: String, onChange: (String) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(label, composer)
    Text(value, composer)
    // Only onChange hears the empty string; the shown value changes once the caller passes it back
    // in.
    TextButton({ onChange("") }, "Clear", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(label, value, onChange, changed, 28))
}
