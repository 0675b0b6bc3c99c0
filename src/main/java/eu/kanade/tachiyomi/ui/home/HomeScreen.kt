package eu.kanade.tachiyomi.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.TextButton
import androidx.compose.runtime.ComposerImpl
import cafe.adriel.voyager.core.screen.Screen
import eu.kanade.presentation.util.Tab

class HomeScreen(val tabs: List<Tab>) : Screen {
    var selectedTab = tabs.first()

    /** The tab's title as an entry that selects it; the selected one has a leading "*". */
    fun NavigationBarItem(scope: RowScope, tab: Tab, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(0)
        TextButton({ selectedTab = tab }, (if (tab == selectedTab) "*" else "") + tab.title, composer)
        composer.endRestartGroup()?.updateScope(HomeScreenLambda4(this, scope, tab, changed, 0))
    }

    /** The navigation bar, one item a tab, then the selected tab's content. */
    fun Content(composer: ComposerImpl) {
        tabs.forEach { NavigationBarItem(RowScopeInstance, it, composer, 0) }
        selectedTab.Content(composer)
    }
}
