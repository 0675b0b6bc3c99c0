/*
 * Shows the sources of a migration state. Each source has an Open button that passes that Source
 * to onClickItem, and two buttons above the list toggle sort direction and sort mode.
 * contentPadding is not used for drawing and only goes into the SourcesScreenLambda2 given to the
 * restart scope.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.browse.migration.sources.MigrateSourceScreenModel
import tachiyomi.domain.source.model.Source

object MigrateSourceScreenKt {
    @Suppress("UNCHECKED_CAST")
    fun MigrateSourceScreen(
        state: MigrateSourceScreenModel.State,
        contentPadding: PaddingValues,
        onClickItem: Function1<*, *>,
        onToggleSortingDirection: Function0<*>,
        onToggleSortingMode: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        // A Function0<*> returns Any?, so each one is wrapped in a lambda to fit the click
        // parameter, and its result is dropped.
        TextButton({ onToggleSortingDirection() }, "Order", composer)
        TextButton({ onToggleSortingMode() }, "Sort", composer)
        for (source in state.items) {
            Text(source.name, composer)
            // The unchecked cast to (Source) -> Any? happens at click time and does not verify the
            // parameter type.
            TextButton({ (onClickItem as (Source) -> Any?)(source) }, "Open", composer)
        }
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                state,
                contentPadding,
                onClickItem,
                onToggleSortingDirection,
                onToggleSortingMode,
                changed,
                3,
            ),
        )
    }
}
