/*
 * Starts the app: onCreate opens the database, registers the network helper, builds a navigator
 * rooted at a home screen with library and updates tabs, and draws it. Content draws the home
 * screen when it is on top and re-arms the new-intent handler on every run, so onNewIntent pops
 * the navigator back to its root. onDestroy closes the database driver.
 */
package eu.kanade.tachiyomi.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.ComposerImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import cafe.adriel.voyager.navigator.Navigator
import coil.network.EmptyNetworkObserver
import eu.kanade.tachiyomi.NetworkHelperTypeReference
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.ui.home.HomeScreen
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import eu.kanade.tachiyomi.ui.library.LibraryTab
import eu.kanade.tachiyomi.ui.updates.UpdatesTab
import java.util.concurrent.TimeUnit
import tachiyomi.data.Mangas
import tachiyomi.data.MangasQueries
import tachiyomi.data.SCHEMA
import tachiyomi.data.StringListColumnAdapter
import tachiyomi.data.UpdateStrategyColumnAdapter
import tachiyomi.view.UpdatesViewQueries
import uy.kohesive.injekt.Injekt

class MainActivity : Activity() {
    /**
     * Null until HandleOnNewIntent first runs, so a new intent that arrives earlier does nothing.
     */
    private var onNewIntentAction: (() -> Unit)? = null
    /**
     * These four are set in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driver: AndroidSqliteDriver
    lateinit var mangasQueries: MangasQueries
    lateinit var navigator: Navigator
    lateinit var composer: ComposerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's open-helper factory opens the database.
        driver = AndroidSqliteDriver(SCHEMA, this, "app.db", EmptyNetworkObserver(0))
        // The library and updates queries share this driver. The adapters map the genre and
        // update-strategy columns.
        mangasQueries = MangasQueries(driver, Mangas.Adapter(StringListColumnAdapter, UpdateStrategyColumnAdapter))
        // Injekt keeps the first NetworkHelper, so it holds the application, which outlives this activity.
        Injekt.addSingleton(NetworkHelperTypeReference(), NetworkHelper(applicationContext))
        // The updates tab shows the chapters of the last three months.
        val after = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(90)
        // HomeScreen starts on its first tab, so the library shows first.
        navigator = Navigator(HomeScreen(listOf(LibraryTab(mangasQueries), UpdatesTab(UpdatesViewQueries(driver), after))))
        composer = ComposerImpl(this)
        // Content reads navigator, so it must run only after navigator is set.
        Content(composer)
    }

    /** The navigator's screen, when it is the home screen, with new intents handled. */
    private fun Content(composer: ComposerImpl) {
        composer.startRestartGroup(0)
        (navigator.lastItem as? HomeScreen)?.Content(composer)
        HandleOnNewIntent(this, navigator, composer, 0)
        // The restart block re-runs Content with the restarting composer.
        composer.endRestartGroup()?.updateScope { c, _ -> Content(c as ComposerImpl) }
    }

    override fun onDestroy() {
        // The driver is closed before super.onDestroy; the queries of both tabs use this driver.
        driver.close()
        super.onDestroy()
    }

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
