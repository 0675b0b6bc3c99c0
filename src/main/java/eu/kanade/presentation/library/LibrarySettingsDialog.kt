/*
 * Shows a library settings dialog with an optional category name, the sort page and a Close
 * button. SortPage reads the category's sorting from screenModel.sortings, keyed by category id or
 * null when there is no category, and writes the new mode and direction back there on each click.
 */
package eu.kanade.presentation.library

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import eu.kanade.tachiyomi.ui.library.LibrarySettingsScreenModel
import tachiyomi.domain.category.model.Category
import tachiyomi.presentation.core.components.SortItem

fun LibrarySettingsDialog(
    onDismissRequest: () -> Unit,
    screenModel: LibrarySettingsScreenModel,
    category: Category?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    category?.let { Text(it.name, composer) }
    SortPage(category, screenModel, composer, 0)
    TextButton(onDismissRequest, "Close", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(onDismissRequest, screenModel, category, changed, 10))
}

/** The sort modes of [category]; a click selects one, or on the selected one turns its direction. */
fun SortPage(category: Category?, screenModel: LibrarySettingsScreenModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    // A key with no stored sorting reads as no current mode and not descending.
    val (current, descending) = screenModel.sortings[category?.id] ?: (null to false)
    screenModel.sortModes.forEach { mode ->
        SortItem(mode, descending.takeIf { mode == current }, {
            // For example, with current A ascending, clicking A stores A descending and clicking A
            // again stores A ascending; clicking B stores B ascending.
            screenModel.sortings[category?.id] = mode to (mode == current && !descending)
        }, composer, 0)
    }
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(category, screenModel, changed))
}
