/*
 * Builds the sources list. SourcesScreen draws one SourceItem for each entry of state.items, and
 * each item has Open, Pin and Hold buttons that cast the star-projected callbacks unchecked and
 * pass the Source. SourceHeader shows a language label. Each function hands the runtime's restart
 * scope a lambda that holds its arguments.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.browse.source.SourcesScreenModel
import tachiyomi.domain.source.model.Source

@Suppress("UNCHECKED_CAST")
object SourcesScreenKt {
    /**
     * The modifier, which may be null, is not used for drawing and is only kept for the restart
     * lambda.
     */
    fun SourceHeader(language: String, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(language, composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda3(language, modifier, changed, 0))
    }

    /** onClickItem takes the source and a second argument not known from the caller: null. */
    fun SourceItem(
        source: Source,
        onClickItem: Function2<*, *, *>,
        onClickPin: Function1<*, *>,
        onLongClickItem: Function1<*, *>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(source.name, composer)
        TextButton({ (onClickItem as (Source, Any?) -> Any?)(source, null) }, "Open", composer)
        TextButton({ (onClickPin as (Source) -> Any?)(source) }, "Pin", composer)
        // Hold is an ordinary button, so the long-click callback runs on a plain click of it.
        TextButton({ (onLongClickItem as (Source) -> Any?)(source) }, "Hold", composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(source, onClickItem, onClickPin, onLongClickItem, modifier, changed, 0))
    }

    fun SourcesScreen(
        state: SourcesScreenModel.State,
        contentPadding: PaddingValues,
        onClickItem: Function2<*, *, *>,
        onClickPin: Function1<*, *>,
        onLongClickItem: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        // Each item gets modifier null and changed 0 whatever the caller's flags are, and
        // contentPadding only reaches the restart lambda.
        for (source in state.items) SourceItem(source, onClickItem, onClickPin, onLongClickItem, null, composer, 0)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                state,
                contentPadding,
                onClickItem,
                onClickPin,
                onLongClickItem,
                changed,
            ),
        )
    }
}
