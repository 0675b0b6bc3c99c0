/*
 * Builds the tracking dialog selectors: TrackScoreSelector lists score choices under the current
 * one, and BaseSelector frames content with a title, an optional third button, OK and Cancel.
 * Callbacks arrive as star-projected function types and are cast to concrete shapes only inside
 * click handlers, so a callback of the wrong shape fails when clicked, not when drawn.
 */
package eu.kanade.presentation.track

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.browse.SourcesScreenLambda2
import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
object TrackInfoDialogSelectorKt {
    /** Each of [selections] is an entry with itself as its word. */
    fun TrackScoreSelector(
        selection: String,
        onSelectionChange: Function1<*, *>,
        selections: ImmutableList<*>,
        onConfirm: Function0<*>,
        onDismissRequest: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(selection, composer)
        // Clicking an item only reports it; the shown selection changes only when the caller
        // passes a new one. Items print with their string form, so a null item shows as "null".
        for (item in selections) TextButton({ (onSelectionChange as (Any?) -> Any?)(item) }, "$item", composer)
        TextButton({ onConfirm() }, "OK", composer)
        TextButton({ onDismissRequest() }, "Cancel", composer)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                selection,
                onSelectionChange,
                selections,
                onConfirm,
                onDismissRequest,
                changed,
            ),
        )
    }

    fun BaseSelector(
        title: String,
        content: ComposableLambdaImpl,
        onConfirm: Function0<*>,
        onDismissRequest: Function0<*>,
        thirdButton: Function3<*, *, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(title, composer)
        content(composer, 0)
        (thirdButton as ((RowScope, Composer, Int) -> Any?)?)?.invoke(RowScopeInstance, composer, 0)
        // thirdButton, when given, runs with RowScopeInstance just before these, so it sits
        // between the content and OK and Cancel.
        TextButton({ onConfirm() }, "OK", composer)
        TextButton({ onDismissRequest() }, "Cancel", composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(title, content, onConfirm, onDismissRequest, thirdButton, changed, 13))
    }
}
