/*
 * Draws the tab text, then a non-null badgeCount as text unless bit 2 of default is set, so 3
 * shows "3". The restart lambda keeps the same arguments.
 */
package tachiyomi.presentation.core.components.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda11

fun TabText(text: String, badgeCount: Int?, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(text, composer)
    if (default and 2 == 0) badgeCount?.let { Text("$it", composer) }
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda11(text, badgeCount, changed, default, 4))
}
