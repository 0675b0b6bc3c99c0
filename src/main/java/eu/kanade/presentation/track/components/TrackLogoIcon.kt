/*
 * Shows a tracker's name and, when onClick is set and bit value 2 of default is clear, an Open
 * button that calls it. With default 2 there is no button, even with onClick.
 */
package eu.kanade.presentation.track.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda11
import eu.kanade.tachiyomi.data.track.Tracker

fun TrackLogoIcon(tracker: Tracker, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(tracker.name, composer)
    if (default and 2 == 0) onClick?.let { TextButton(it, "Open", composer) }
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda11(tracker, onClick, changed, default, 2))
}
