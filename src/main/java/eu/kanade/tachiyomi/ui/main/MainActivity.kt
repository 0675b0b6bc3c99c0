package eu.kanade.tachiyomi.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.ComposerImpl
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

class MainActivity : Activity() {
    private var onNewIntentAction: (() -> Unit)? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onNewIntentAction?.invoke()
    }

    /** A new intent brings [navigator] back to its first screen. */
    fun HandleOnNewIntent(context: Context, navigator: Navigator, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(0)
        onNewIntentAction = navigator::popUntilRoot
        composer.endRestartGroup()?.updateScope(HomeScreenLambda4(this, context, navigator, changed, 20))
    }
}
