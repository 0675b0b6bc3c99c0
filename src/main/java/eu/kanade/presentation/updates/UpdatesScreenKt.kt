package eu.kanade.presentation.updates

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.browse.SourcesScreenLambda2

@Suppress("UNCHECKED_CAST")
object UpdatesScreenKt {
    /** Each action takes the selected items; the second argument of the two-argument ones is not known from the caller: true. */
    fun UpdatesBottomBar(
        selected: List<*>,
        onBookmark: Function2<*, *, *>,
        onMarkAsRead: Function2<*, *, *>,
        onDownload: Function2<*, *, *>,
        onDelete: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        for (item in selected) Text("$item", composer)
        TextButton({ (onBookmark as (List<*>, Boolean) -> Any?)(selected, true) }, "Bookmark", composer)
        TextButton({ (onMarkAsRead as (List<*>, Boolean) -> Any?)(selected, true) }, "Read", composer)
        TextButton({ (onDownload as (List<*>, Boolean) -> Any?)(selected, true) }, "Download", composer)
        TextButton({ (onDelete as (List<*>) -> Any?)(selected) }, "Delete", composer)
        // Typed Any?, the fourth argument picks the constructor that puts the last callback in third.
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                selected,
                onBookmark,
                onMarkAsRead,
                onDownload as Any?,
                onDelete,
                changed,
                14,
            ),
        )
    }
}
