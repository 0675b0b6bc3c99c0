/*
 * Draws settings as plain text: PreferenceScreen writes each preference's title in list order, and
 * StatusWrapper puts an optional status line before its content. The open nested classes make a
 * MultiSelectListPreference also a PreferenceItem and a Preference, so its title is read the same
 * way.
 */
package eu.kanade.presentation.more.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

open class Preference(val title: String) {
    open class PreferenceItem(title: String) : Preference(title) {
        class MultiSelectListPreference(title: String, val entries: List<String>) : PreferenceItem(title)
    }
}

fun PreferenceScreen(items: List<Preference>, modifier: Modifier?, contentPadding: PaddingValues?, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    // An empty list opens and closes the group with nothing inside. Modifier and contentPadding
    // are never read here; they are only handed on to the restart block.
    items.forEach { Text(it.title, composer) }
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(items, modifier, contentPadding, changed, 15))
}

/** Shows [item]'s [status], if any, above its [content]. */
fun StatusWrapper(item: Preference.PreferenceItem, status: String?, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    status?.let { Text(it, composer) }
    content(composer, 0)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(item, status, content, changed, 14))
}
