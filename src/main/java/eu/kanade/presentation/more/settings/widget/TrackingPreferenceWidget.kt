/*
 * Shows a tracker's name and its login state as On or Off, as a button when onClick is given and
 * as plain text otherwise. Modifier is only passed to the restart block.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.track.TrackerSearchMenuLambda
import eu.kanade.tachiyomi.data.track.Tracker

/** [checked]: logged in to [tracker]; without [onClick] the state is shown but not clickable. */
fun TrackingPreferenceWidget(
    modifier: Modifier,
    tracker: Tracker,
    checked: Boolean,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(tracker.name, composer)
    val word = if (checked) "On" else "Off"
    if (onClick != null) TextButton(onClick, word, composer) else Text(word, composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(modifier, tracker, checked, onClick, changed))
}
