/*
 * Renders the tracking logout dialog as the tracker's name followed by one Cancel button, which
 * only calls onDismissRequest. The restart block gets the same object, tracker and callback.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.data.track.Tracker
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

object SettingsTrackingScreen {
    fun TrackingLogoutDialog(tracker: Tracker, onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(tracker.name, composer)
        TextButton(onDismissRequest, "Cancel", composer)
        composer.endRestartGroup()?.updateScope(HomeScreenLambda4(this, tracker, onDismissRequest, changed, 16))
    }
}
