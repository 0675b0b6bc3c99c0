/*
 * Draws a tracker search result as a button titled with the result, plus a Selected mark when
 * selected. Its drop-down menu shows three action buttons only while expanded.
 */
package eu.kanade.presentation.track

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.data.track.model.TrackSearch

fun SearchResultItem(trackSearch: TrackSearch, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    TextButton(onClick, trackSearch.title, composer)
    if (selected) Text("Selected", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchContentLambda(trackSearch, selected, onClick, changed, 0))
}

fun SearchResultItemDropDownMenu(
    expanded: Boolean,
    onCollapseMenu: () -> Unit,
    onCopyName: () -> Unit,
    onOpenInBrowser: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // When collapsed, the group still opens and closes but holds nothing. Each button only calls
    // its own callback.
    if (expanded) {
        TextButton(onCopyName, "Copy", composer)
        TextButton(onOpenInBrowser, "Open", composer)
        TextButton(onCollapseMenu, "Close", composer)
    }
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(expanded, onCollapseMenu, onCopyName, onOpenInBrowser, changed))
}
