/*
 * Composes the extension screens from Text and TextButton calls, and each button hands its click
 * to a callback that the caller supplies. The filter screen nests the filter content, and the
 * StringResource header resolves its text and hands on to the String ExtensionHeader, turning its
 * nullable parameters into default bits. Each function wraps its body in a restart group. When
 * closing that group returns a scope, the function registers a HomeScreenLambda4 built from its
 * own arguments and changed flags.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.StringResource
import eu.kanade.tachiyomi.extension.model.Extension
import eu.kanade.tachiyomi.extension.model.InstallStep
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionFilterState
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

/** Each language as an entry that toggles it; an enabled one has a leading "*". */
fun ExtensionFilterContent(
    contentPadding: PaddingValues,
    state: ExtensionFilterState.Success,
    onClickLang: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // Entries follow the order of state.languages, and enabledLanguages only decides the marker,
    // so a language that is enabled but missing from languages gets no entry.
    state.languages.forEach { lang ->
        TextButton({ onClickLang(lang) }, (if (lang in state.enabledLanguages) "*" else "") + lang, composer)
    }
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(contentPadding, state, onClickLang, changed, 1))
}

fun ExtensionFilterScreen(
    navigateUp: () -> Unit,
    state: ExtensionFilterState.Success,
    onClickToggle: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    TextButton(navigateUp, "Back", composer)
    // The content gets zero padding and changed 0, and its clicks reach onClickToggle unchanged,
    // so this screen adds only the Back button.
    ExtensionFilterContent(PaddingValues(0.dp), state, onClickToggle, composer, 0)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(navigateUp, state, onClickToggle, changed, 2))
}

/** Hands on to the String form; a null modifier or action takes its default there. */
fun ExtensionHeader(
    textRes: StringResource,
    modifier: Modifier?,
    action: ((Any?, Any?, Any?) -> Any?)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // A null modifier sets 0b10 and a null action sets 0b100; for example, a given modifier with a
    // null action gives default 4, which the String form reads to skip its action slot.
    ExtensionHeader(
        textRes.localized(composer),
        modifier ?: Modifier,
        { scope, c, flags -> action?.invoke(scope, c, flags) },
        composer,
        changed,
        (if (modifier == null) 0b10 else 0) or (if (action == null) 0b100 else 0),
    )
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(textRes, modifier, action, changed, 3))
}

fun ExtensionItemContent(extension: Extension, installStep: InstallStep, modifier: Modifier?, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    // Shows the extension name above the install step's name. The modifier is not used for drawing
    // and only reaches the restart lambda.
    Text(extension.name, composer)
    Text(installStep.name, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(extension, installStep, modifier, changed, 4))
}

fun ExtensionTrustDialog(
    onClickConfirm: () -> Unit,
    onClickDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // Confirm, dismiss and close are three separate buttons, so a caller can tell a Dismiss click
    // apart from a Close that goes to onDismissRequest.
    TextButton(onClickConfirm, "Trust", composer)
    TextButton(onClickDismiss, "Dismiss", composer)
    TextButton(onDismissRequest, "Close", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(onClickConfirm, onClickDismiss, onDismissRequest, changed, 5))
}
