/*
 * Shows the expanded description when expanded is true and the shrunk one otherwise. Switching
 * between them is up to the caller, and both strings go to the restart lambda.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.track.TrackerSearchMenuLambda

fun MangaSummary(
    expandedDescription: String,
    shrunkDescription: String,
    expanded: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(if (expanded) expandedDescription else shrunkDescription, composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(expandedDescription, shrunkDescription, expanded, modifier, changed))
}
