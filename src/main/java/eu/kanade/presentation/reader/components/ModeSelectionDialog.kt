/*
 * Renders a mode picker as its content, a Close button that calls onDismissRequest and, when
 * allowed, a Default button that calls onUseDefault.
 */
package eu.kanade.presentation.reader.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun ModeSelectionDialog(
    onDismissRequest: () -> Unit,
    onUseDefault: (() -> Unit)?,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    composer.startRestartGroup(0)
    content(composer, 0)
    TextButton(onDismissRequest, "Close", composer)
    // Bit value 2 of default hides the button: default 2 or 3 shows no Default button, while 0 or
    // 1 shows it if onUseDefault is non-null.
    if (default and 2 == 0) onUseDefault?.let { TextButton(it, "Default", composer) }
    composer.endRestartGroup()?.updateScope(
        AppBarKtExternalSyntheticLambda0(onDismissRequest, onUseDefault, content, changed, default, 7),
    )
}
