/*
 * Draws a localized title and then content in a restart group, and registers a lambda holding the
 * receiver and arguments for recomposition.
 */
package tachiyomi.presentation.core.components

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun LazyItemScopeImpl.SectionCard(titleRes: StringResource?, content: ComposableLambdaImpl, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    // A set bit 1 in default skips the title, as does a null titleRes.
    if (default and 1 == 0) titleRes?.let { Text(it.localized(composer), composer) }
    content(composer, 0)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(this, titleRes, content, changed, default, 11))
}
