/*
 * Offers Remove, which confirms with (true, false), and Delete, which confirms with (true, true)
 * and is shown only when containsLocalManga is false. Cancel calls onDismissRequest.
 */
package eu.kanade.presentation.library

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.track.TrackerSearchContentLambda

/** [onConfirm] takes (remove from library, delete chapters); local manga's chapters are not offered for deletion. */
@Suppress("UNCHECKED_CAST")
fun DeleteLibraryMangaDialog(
    containsLocalManga: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // Only the Function2 shape is checked by this cast; the Boolean parameter types are not
    // checked until a button calls confirm.
    val confirm = onConfirm as (Boolean, Boolean) -> Unit
    TextButton({ confirm(true, false) }, "Remove", composer)
    if (!containsLocalManga) TextButton({ confirm(true, true) }, "Delete", composer)
    TextButton(onDismissRequest, "Cancel", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchContentLambda(containsLocalManga, onDismissRequest, onConfirm, changed))
}
