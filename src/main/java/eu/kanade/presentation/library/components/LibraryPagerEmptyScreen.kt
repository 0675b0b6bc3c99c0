/*
 * Shows the empty state of a library page, either as a message or as the active query with a
 * button for searching elsewhere.
 */
package eu.kanade.presentation.library.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.track.TrackerSearchMenuLambda

fun LibraryPagerEmptyScreen(
    searchQuery: String?,
    hasActiveFilters: Boolean,
    contentPadding: PaddingValues,
    onGlobalSearchClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // Null and empty queries both count as no search; for example, an empty query with active
    // filters shows "No matches", and without filters shows "Library is empty".
    if (searchQuery.isNullOrEmpty()) {
        Text(if (hasActiveFilters) "No matches" else "Library is empty", composer)
    } else {
        // With a query, the filter state is not shown, only the query and a Search button that
        // calls onGlobalSearchClicked.
        Text(searchQuery, composer)
        TextButton(onGlobalSearchClicked, "Search", composer)
    }
    composer.endRestartGroup()
        ?.updateScope(TrackerSearchMenuLambda(searchQuery, hasActiveFilters, contentPadding, onGlobalSearchClicked, changed, 4))
}
