/*
 * Calls content with RowScopeInstance inside a restart group. If the composer returns a scope,
 * that scope gets a lambda holding the arguments, so the call can be run again.
 */
package tachiyomi.presentation.core.components

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun BadgeGroup(modifier: Modifier, shape: Shape, content: (Any?, Any?, Any?) -> Unit, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    content(RowScopeInstance, composer, 0)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(modifier, shape, content, changed, default))
}
