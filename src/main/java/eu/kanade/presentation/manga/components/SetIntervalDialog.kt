/*
 * Shows an interval, an optional next update time, a Cancel button and, when onValueChanged is
 * given, an OK button.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0
import java.time.Instant

fun SetIntervalDialog(
    interval: Int,
    nextUpdate: Instant?,
    onDismissRequest: () -> Unit,
    onValueChanged: ((Any?) -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text("$interval", composer)
    nextUpdate?.let { Text("$it", composer) }
    TextButton(onDismissRequest, "Cancel", composer)
    // OK sends the interval it was given, unchanged and typed as Any?, because nothing here edits
    // the value.
    onValueChanged?.let { TextButton({ it(interval) }, "OK", composer) }
    composer.endRestartGroup()?.updateScope(
        AppBarKtExternalSyntheticLambda0(interval, nextUpdate, onDismissRequest, onValueChanged, changed, 5),
    )
}
