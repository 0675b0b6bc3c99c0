/*
 * Shows the selected count as text and three buttons, None, All and Invert, each calling its own
 * callback. The count is not checked, so a count of 0 is drawn as "0", and all arguments go to the
 * restart lambda.
 */
package eu.kanade.presentation.library.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun LibrarySelectionToolbar(
    selectedCount: Int,
    onClickUnselectAll: () -> Unit,
    onClickSelectAll: () -> Unit,
    onClickInvertSelection: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text("$selectedCount", composer)
    TextButton(onClickUnselectAll, "None", composer)
    TextButton(onClickSelectAll, "All", composer)
    TextButton(onClickInvertSelection, "Invert", composer)
    composer.endRestartGroup()?.updateScope(
        AppBarKtExternalSyntheticLambda0(selectedCount, onClickUnselectAll, onClickSelectAll, onClickInvertSelection, changed, 4),
    )
}
