/*
 * Shows one upcoming manga as its title and an Open button that calls onClick. Modifier goes only
 * to the restart block.
 */
package mihon.feature.upcoming.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import tachiyomi.domain.manga.model.Manga

fun UpcomingItem(upcoming: Manga, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(upcoming.title, composer)
    TextButton(onClick, "Open", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(upcoming, onClick, modifier, changed, 23))
}
