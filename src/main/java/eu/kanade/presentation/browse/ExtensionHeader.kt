/*
 * Draws a text header and then the action slot in RowScopeInstance; when closing the restart group
 * returns a scope, it gets an AppBarKtExternalSyntheticLambda0 over the same arguments.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun ExtensionHeader(text: String, modifier: Modifier, action: (Any?, Any?, Any?) -> Unit, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(text, composer)
    // The StringResource form sets bit 4 when its action is null, so a missing action draws
    // nothing here.
    if (default and 4 == 0) action(RowScopeInstance, composer, 0)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(text, modifier, action, changed, default, 1))
}
