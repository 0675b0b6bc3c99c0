/*
 * Wraps CreateDialog for extension repositories. The dismiss and create callbacks and the set of
 * existing repo URLs pass through unchanged, and the same three values, with changed, build the
 * restart block.
 */
package eu.kanade.presentation.more.settings.screen.browse.components

import androidx.compose.runtime.Composer
import eu.kanade.presentation.category.components.CreateDialog
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import kotlinx.collections.immutable.ImmutableSet

fun ExtensionRepoCreateDialog(
    onDismissRequest: () -> Unit,
    onCreate: (String) -> Unit,
    repoUrls: ImmutableSet<String>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    CreateDialog(onDismissRequest, onCreate, repoUrls, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(onDismissRequest, onCreate, repoUrls, changed, 17))
}
