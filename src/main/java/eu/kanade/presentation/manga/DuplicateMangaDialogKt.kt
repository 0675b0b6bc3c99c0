/*
 * Shows four buttons, Cancel, Add, Open and Migrate, each running its own no-argument callback.
 * The dialog keeps no state of its own, and the modifier only reaches the SourcesScreenLambda2 of
 * the restart scope.
 */
package eu.kanade.presentation.manga

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesScreenLambda2

object DuplicateMangaDialogKt {
    fun DuplicateMangaDialog(
        onDismissRequest: Function0<*>,
        onConfirm: Function0<*>,
        onOpenManga: Function0<*>,
        onMigrate: Function0<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        // Each Function0<*> is wrapped in a lambda to fit the click parameter, and whatever it
        // returns is dropped.
        TextButton({ onDismissRequest() }, "Cancel", composer)
        TextButton({ onConfirm() }, "Add", composer)
        TextButton({ onOpenManga() }, "Open", composer)
        TextButton({ onMigrate() }, "Migrate", composer)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                onDismissRequest,
                onConfirm,
                onOpenManga,
                onMigrate,
                modifier,
                changed,
                9,
            ),
        )
    }
}
