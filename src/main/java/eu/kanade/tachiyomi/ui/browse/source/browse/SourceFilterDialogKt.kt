/*
 * Renders a source's filter dialog as the filter names, one text each, followed by Reset, Update,
 * Filter and Cancel buttons, each of which calls one callback.
 */
package eu.kanade.tachiyomi.ui.browse.source.browse

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.browse.SourcesScreenLambda2
import eu.kanade.tachiyomi.source.model.FilterList

object SourceFilterDialogKt {
    /**
     * Only onUpdate needs a cast; the Function0 callbacks are called directly and their results
     * are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    fun SourceFilterDialog(
        onDismissRequest: Function0<*>,
        filters: FilterList,
        onReset: Function0<*>,
        onFilter: Function0<*>,
        onUpdate: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        // With no names, only the four buttons are drawn.
        for (name in filters.names) Text(name, composer)
        TextButton({ onReset() }, "Reset", composer)
        // Update hands onUpdate the same FilterList instance the dialog was given, not a new one.
        TextButton({ (onUpdate as (FilterList) -> Any?)(filters) }, "Update", composer)
        TextButton({ onFilter() }, "Filter", composer)
        TextButton({ onDismissRequest() }, "Cancel", composer)
        // Typed Any?, the fourth argument picks the constructor that puts the last callback in third.
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                onDismissRequest,
                filters,
                onReset,
                onFilter as Any?,
                onUpdate,
                changed,
                15,
            ),
        )
    }
}
