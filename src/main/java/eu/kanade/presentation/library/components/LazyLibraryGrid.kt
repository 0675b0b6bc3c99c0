/*
 * Runs the caller's grid builder against a LazyGridScope made from this composer. columns,
 * contentPadding and modifier are not read here and only reach the
 * AppBarKtExternalSyntheticLambda0 of the restart scope.
 */
package eu.kanade.presentation.library.components

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun LazyLibraryGrid(
    modifier: Modifier,
    columns: Int,
    contentPadding: PaddingValuesImpl,
    content: LazyGridScope.() -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    LazyGridScope(composer).content()
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(modifier, columns, contentPadding, content, changed))
}
