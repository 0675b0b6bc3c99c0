/*
 * Draws the app bar in one of two modes. With a positive actionModeCounter it shows the count, a
 * Cancel button and the action-mode actions. Otherwise it shows an optional Up button with UpIcon,
 * then the title and subtitle through AppBarTitle, then the actions. The default bitmask marks
 * parameters the caller left out, and each branch skips or replaces those. backgroundColor and
 * scrollBehavior only reach the restart lambda.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

fun AppBar(
    title: String?,
    modifier: Modifier,
    backgroundColor: Color?,
    subtitle: String?,
    navigateUp: (() -> Unit)?,
    navigationIcon: ImageVector?,
    actions: (Any?, Any?, Any?) -> Unit,
    actionModeCounter: Int,
    onCancelActionMode: () -> Unit,
    actionModeActions: (Any?, Any?, Any?) -> Unit,
    scrollBehavior: PinnedScrollBehavior?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    composer.startRestartGroup(0)
    // If bit 0x80 is set, actionModeCounter was left out and the normal bar is shown; for example,
    // default 0 with a counter of 3 shows "3" and Cancel.
    if (default and 0x80 == 0 && actionModeCounter > 0) {
        Text("$actionModeCounter", composer)
        // Bit 0x100 swaps onCancelActionMode for an empty lambda, so Cancel is still shown but
        // does nothing.
        TextButton(onCancelActionMode.takeIf { default and 0x100 == 0 } ?: {}, "Cancel", composer)
        if (default and 0x200 == 0) actionModeActions(RowScopeInstance, composer, 0)
    } else {
        // Bit 0x10 or a null navigateUp hides both the Up button and its icon.
        if (default and 0x10 == 0 && navigateUp != null) {
            TextButton(navigateUp, "Up", composer)
            // Bit 0x20 passes null instead of the icon, and UpIcon, called with default 0,
            // replaces a null with ImageVector("ArrowBack").
            UpIcon(Modifier, navigationIcon.takeIf { default and 0x20 == 0 }, composer, 0, 0)
        }
        // Bit 8 drops the subtitle; AppBarTitle gets default 0, so it draws any subtitle that
        // arrives.
        AppBarTitle(title, Modifier, subtitle.takeIf { default and 8 == 0 }, composer, 0, 0)
        if (default and 0x40 == 0) actions(RowScopeInstance, composer, 0)
    }
    composer.endRestartGroup()?.updateScope(
        AppBarKtExternalSyntheticLambda10(
            title, modifier, backgroundColor, subtitle, navigateUp, navigationIcon, actions, actionModeCounter,
            onCancelActionMode, actionModeActions, scrollBehavior, changed, changed1, default,
        ),
    )
}

fun AppBarTitle(title: String?, modifier: Modifier, subtitle: String?, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    title?.let { Text(it, composer) }
    // Bit 4 skips the subtitle, and a null title or subtitle is simply not drawn.
    if (default and 4 == 0) subtitle?.let { Text(it, composer) }
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(title, modifier, subtitle, changed, default, 0))
}

fun UpIcon(modifier: Modifier, navigationIcon: ImageVector?, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    // Bit 2 ignores the passed icon, and in both cases a null falls back to
    // ImageVector("ArrowBack"), whose name is drawn as text.
    Text((navigationIcon.takeIf { default and 2 == 0 } ?: ImageVector("ArrowBack")).name, composer)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda11(navigationIcon, modifier, changed, default, 0))
}
