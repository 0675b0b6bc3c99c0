/*
 * Shows the localized text of a StringResource. modifier and default are not read when drawing;
 * they only go into the AppBarKtExternalSyntheticLambda11 given to the restart scope.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.StringResource

fun WarningBanner(textRes: StringResource, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(textRes.localized(composer), composer)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda11(textRes, modifier, changed, default, 1))
}
