/*
 * Shows the search query with a Search button that calls onClick. The query is not passed to the
 * callback, so the callback must already know it, and modifier and default only go to the restart
 * lambda.
 */
package eu.kanade.presentation.library.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun GlobalSearchItem(searchQuery: String, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(searchQuery, composer)
    TextButton(onClick, "Search", composer)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(searchQuery, onClick, modifier, changed, default, 2))
}
