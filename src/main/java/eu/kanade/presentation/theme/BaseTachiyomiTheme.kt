package eu.kanade.presentation.theme

import androidx.compose.runtime.Composer
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.track.TrackerSearchContentLambda

/** The stand-in renderer draws no colours, so the theme shows only its content. */
fun BaseTachiyomiTheme(appTheme: AppTheme, isAmoled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    content(composer, 0)
    composer.endRestartGroup()?.updateScope(TrackerSearchContentLambda(appTheme, isAmoled, content, changed, 2))
}
