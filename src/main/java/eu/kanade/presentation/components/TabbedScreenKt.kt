/*
 * Shows a tabbed screen built from TabContent entries, each holding a StringResource title and a
 * content lambda. The screen title is shown first, then every tab title, then the content of the
 * start tab only. An optional search text and a Search button follow, and the same arguments go to
 * a SourcesScreenLambda2 for the restart scope.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.browse.SourcesScreenLambda2
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

/**
 * Pairs a tab's title resource with the lambda that composes its body; the lambda is called with
 * the composer and changed 0.
 */
class TabContent(val titleRes: StringResource, val content: (Composer, Int) -> Any?)

@Suppress("UNCHECKED_CAST")
object TabbedScreenKt {
    /** Shows the tabs' titles and the content of the tab at [startIndex] (0 when null). */
    fun TabbedScreen(
        titleRes: StringResource,
        tabs: AbstractPersistentList<*>,
        startIndex: Int?,
        searchQuery: String?,
        onChangeSearchQuery: Function1<*, *>?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(titleRes.localized(composer), composer)
        // The unchecked cast trusts tabs to hold only TabContent; an element of another type
        // throws ClassCastException when the loop reads it.
        val pages = tabs as List<TabContent>
        for (tab in pages) Text(tab.titleRes.localized(composer), composer)
        // A startIndex outside the list throws IndexOutOfBoundsException; for example, three tabs
        // with startIndex 3.
        pages[startIndex ?: 0].content(composer, 0)
        if (searchQuery != null) Text(searchQuery, composer)
        // Search sends the current searchQuery back as it is, possibly null, instead of a new
        // query.
        if (onChangeSearchQuery != null) TextButton({ (onChangeSearchQuery as (String?) -> Any?)(searchQuery) }, "Search", composer)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                titleRes,
                tabs,
                startIndex,
                searchQuery,
                onChangeSearchQuery,
                changed,
                6,
            ),
        )
    }
}
