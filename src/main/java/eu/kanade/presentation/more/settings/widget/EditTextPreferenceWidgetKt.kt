/*
 * Shows an editable text setting as its title, optional subtitle and current value, with a Confirm
 * button that starts onConfirm as a coroutine on that value. The icon is never drawn; it only
 * reaches the restart block.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import eu.kanade.presentation.browse.SourcesScreenLambda2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

object EditTextPreferenceWidgetKt {
    /** [onConfirm], a suspending function of the value (a Function2 once compiled), runs when confirmed. */
    @Suppress("UNCHECKED_CAST")
    fun EditTextPreferenceWidget(
        title: String,
        subtitle: String?,
        icon: ImageVector?,
        value: String,
        onConfirm: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(title, composer)
        if (subtitle != null) Text(subtitle, composer)
        Text(value, composer)
        // startCoroutine runs onConfirm at once on the clicking thread until its first suspension.
        // With EmptyCoroutineContext and a resume handler that does nothing, its result and any
        // exception it throws are dropped.
        TextButton(
            { (onConfirm as suspend (String) -> Any?).startCoroutine(value, Continuation(EmptyCoroutineContext) {}) },
            "Confirm",
            composer,
        )
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(title, subtitle, icon, value, onConfirm, changed, 11))
    }
}
