/*
 * Lists the titles of a migration state under a Back button and an optional title. Each title has
 * a Migrate button and a Cover button, and each passes that manga to its own callback.
 */
package eu.kanade.presentation.browse

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.browse.migration.manga.MigrateMangaScreenModel
import tachiyomi.domain.manga.model.Manga

@Suppress("UNCHECKED_CAST")
object MigrateMangaScreenKt {
    fun MigrateMangaScreen(
        navigateUp: Function0<*>,
        title: String?,
        state: MigrateMangaScreenModel.State,
        onClickItem: Function1<*, *>,
        onClickCover: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        TextButton({ navigateUp() }, "Back", composer)
        // A null title draws nothing instead of an empty text.
        if (title != null) Text(title, composer)
        for (manga in state.titles) {
            Text(manga.title, composer)
            // The callbacks arrive star-projected and are cast unchecked to (Manga) -> Any? only
            // when clicked; the cast does not check the parameter type.
            TextButton({ (onClickItem as (Manga) -> Any?)(manga) }, "Migrate", composer)
            TextButton({ (onClickCover as (Manga) -> Any?)(manga) }, "Cover", composer)
        }
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(navigateUp, title, state, onClickItem, onClickCover, changed))
    }
}
