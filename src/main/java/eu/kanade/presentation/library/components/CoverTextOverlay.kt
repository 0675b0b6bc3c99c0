/*
 * Lays a title and, when a continue-reading callback is given, a Continue button over a cover. The
 * scope parameter is not used for placement and is only kept, with the other arguments, for the
 * restart lambda.
 */
package eu.kanade.presentation.library.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

/** A null [onClickContinueReading] shows no entry for it. */
fun CoverTextOverlay(scope: BoxScope, title: String, onClickContinueReading: (() -> Unit)?, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(title, composer)
    if (onClickContinueReading != null) TextButton(onClickContinueReading, "Continue", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(scope, title, onClickContinueReading, changed, 12))
}
