/*
 * Writes the theme's name, an AMOLED line and then the content, reading default as a bitmask that
 * tells which arguments to pass over.
 */
package eu.kanade.presentation.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun TachiyomiTheme(appTheme: AppTheme?, amoled: Boolean?, content: ComposableLambdaImpl, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    // Bit 1 set or a null appTheme shows AppTheme.DEFAULT. AMOLED needs bit 2 clear and amoled
    // exactly true, so a null amoled counts as off.
    Text((appTheme.takeIf { default and 1 == 0 } ?: AppTheme.DEFAULT).name, composer)
    if (default and 2 == 0 && amoled == true) Text("AMOLED", composer)
    content(composer, 0)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(appTheme, amoled, content, changed, default, 8))
}
