/*
 * Shows an update offer: the version name, the changelog rendered as Markdown, and Browser, Reject
 * and Accept buttons that each run their own callback. The Function0 callbacks are wrapped in
 * lambdas, and their results are dropped. The restart scope receives a SourcesScreenLambda2 over
 * the same five arguments and changed.
 */
package eu.kanade.presentation.more

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import com.halilibo.richtext.markdown.Markdown
import eu.kanade.presentation.browse.SourcesScreenLambda2

object NewUpdateScreenKt {
    fun NewUpdateScreen(
        versionName: String,
        changelogInfo: String,
        onOpenInBrowser: Function0<*>,
        onRejectUpdate: Function0<*>,
        onAcceptUpdate: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(versionName, composer)
        Markdown(changelogInfo, composer)
        TextButton({ onOpenInBrowser() }, "Browser", composer)
        TextButton({ onRejectUpdate() }, "Reject", composer)
        TextButton({ onAcceptUpdate() }, "Accept", composer)
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                versionName,
                changelogInfo,
                onOpenInBrowser,
                onRejectUpdate,
                onAcceptUpdate,
                changed,
                10,
            ),
        )
    }
}
