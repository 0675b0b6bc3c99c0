/*
 * Holds a recompose callback that stores every AppBar argument along with two changed-flag words
 * and a default-flag word. Invoking it casts the composer to ComposerImpl and calls AppBar again
 * with those stored values. The flags passed in at call time are ignored.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Recompose callback that calls [AppBar] again with the arguments it captured.
 */
class AppBarKtExternalSyntheticLambda10(
    val title: String?,
    val modifier: Modifier,
    val backgroundColor: Color?,
    val subtitle: String?,
    val navigateUp: (() -> Unit)?,
    val navigationIcon: ImageVector?,
    val actions: (Any?, Any?, Any?) -> Unit,
    val actionModeCounter: Int,
    val onCancelActionMode: () -> Unit,
    val actionModeActions: (Any?, Any?, Any?) -> Unit,
    val scrollBehavior: PinnedScrollBehavior?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (Any?, Any?) -> Any? {

    // The incoming flags are not used; the captured ones are passed on instead.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Throws ClassCastException if the composer is not a ComposerImpl.
        val composerImpl = composer as ComposerImpl
        // Only the first flags word gets 1 ORed in before updateChangedFlags. The second word goes
        // through updateChangedFlags as is, and defaultFlags is passed through untouched.
        AppBar(
            title,
            modifier,
            backgroundColor,
            subtitle,
            navigateUp,
            navigationIcon,
            actions,
            actionModeCounter,
            onCancelActionMode,
            actionModeActions,
            scrollBehavior,
            composerImpl,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags,
        )
        // The value returned to the caller is always Unit.
        return Unit
    }
}
