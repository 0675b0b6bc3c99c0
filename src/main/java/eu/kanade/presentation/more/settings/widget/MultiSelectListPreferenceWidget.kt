/*
 * Draws a multi-select setting as its title and one toggle button per entry. Each click hands
 * onValuesChange a new set; values itself is not changed.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

/** Each entry as one that toggles it in [values]; a selected one has a leading "*". */
fun MultiSelectListPreferenceWidget(
    preference: Preference.PreferenceItem.MultiSelectListPreference,
    values: Set<String>,
    onValuesChange: (Set<String>) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(preference.title, composer)
    preference.entries.forEach { entry ->
        val selected = entry in values
        // For values {a} and entries [a, b], "*a" sends {} and "b" sends {a, b}. Values that are
        // not among the entries are kept as they are.
        TextButton({ onValuesChange(if (selected) values - entry else values + entry) }, (if (selected) "*" else "") + entry, composer)
    }
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(preference, values, onValuesChange, changed, 18))
}
