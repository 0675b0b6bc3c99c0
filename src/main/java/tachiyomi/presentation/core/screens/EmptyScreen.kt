/*
 * Both EmptyScreen overloads open their own restart group. The StringResource overload localizes
 * its message and calls the String overload. That one shows the message and, unless bit 4 of
 * default is set, one button per action with its localized label. Each overload registers a
 * restart lambda holding its own arguments.
 */
package tachiyomi.presentation.core.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0
import kotlinx.collections.immutable.ImmutableList

/**
 * One button for the empty screen: its label resource and what a click runs.
 */
class EmptyScreenAction(val stringRes: StringResource, val onClick: () -> Unit)

fun EmptyScreen(
    stringRes: StringResource,
    modifier: Modifier,
    actions: ImmutableList<EmptyScreenAction>?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    composer.startRestartGroup(0)
    EmptyScreen(stringRes.localized(composer), modifier, actions, composer, changed, default)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(stringRes, modifier, actions, changed, default, 13))
}

fun EmptyScreen(
    message: String,
    modifier: Modifier,
    actions: ImmutableList<EmptyScreenAction>?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    composer.startRestartGroup(0)
    Text(message, composer)
    if (default and 4 == 0) actions?.forEach { TextButton(it.onClick, it.stringRes.localized(composer), composer) }
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(message, modifier, actions, changed, default, 14))
}
