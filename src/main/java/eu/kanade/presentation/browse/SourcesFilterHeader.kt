/*
 * Draws filter rows: a language header and a source item. Each shows a label and an On or Off
 * button whose click passes the row's language or Source to onClickItem. The button only reflects
 * the enabled value it was given, so flipping it is up to the callback. Both register a
 * TrackerSearchMenuLambda over their arguments with the restart scope.
 */
package eu.kanade.presentation.browse

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.track.TrackerSearchMenuLambda
import tachiyomi.domain.source.model.Source

fun SourcesFilterHeader(
    language: String,
    enabled: Boolean,
    onClickItem: (String) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(language, composer)
    TextButton({ onClickItem(language) }, if (enabled) "On" else "Off", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(language, enabled, onClickItem, modifier, changed, 1))
}

fun SourcesFilterItem(source: Source, enabled: Boolean, onClickItem: (Source) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(source.name, composer)
    TextButton({ onClickItem(source) }, if (enabled) "On" else "Off", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(source, enabled, onClickItem, modifier, changed, 2))
}
