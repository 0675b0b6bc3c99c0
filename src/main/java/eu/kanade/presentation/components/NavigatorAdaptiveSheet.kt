/*
 * Shows a track-info screen's manga title, an optional Open button that passes that same screen
 * object to onOpen, and a Close button wired to onDismissRequest. Arguments and changed flags go
 * to a HomeScreenLambda4 for the restart scope.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import cafe.adriel.voyager.core.screen.Screen
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import eu.kanade.tachiyomi.ui.manga.track.TrackInfoDialogHomeScreen

/** A null [onOpen] shows no entry for it. */
fun NavigatorAdaptiveSheet(
    screen: TrackInfoDialogHomeScreen,
    onOpen: ((Screen) -> Unit)?,
    onDismissRequest: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    Text(screen.mangaTitle, composer)
    if (onOpen != null) TextButton({ onOpen(screen) }, "Open", composer)
    TextButton(onDismissRequest, "Close", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(screen, onOpen, onDismissRequest, changed, 8))
}
