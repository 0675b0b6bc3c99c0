/*
 * Shows one statistic as two text lines, its title then its subtitle, and hands both to the
 * restart block.
 */
package eu.kanade.presentation.more.stats.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

fun StatsItem(title: String, subtitle: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(title, composer)
    Text(subtitle, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(changed, title, subtitle))
}
