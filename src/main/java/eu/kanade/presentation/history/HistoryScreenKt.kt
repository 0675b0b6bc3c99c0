/*
 * Lists history entries as manga, each with its title and Cover, Resume and Delete buttons that
 * pass that manga to the matching callback. The list is cast to List<Manga> unchecked, so each
 * element is checked only when it is read. The callbacks are cast to (Manga) -> Any? only at click
 * time.
 */
package eu.kanade.presentation.history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.browse.SourcesScreenLambda2
import tachiyomi.domain.manga.model.Manga

@Suppress("UNCHECKED_CAST")
object HistoryScreenKt {
    fun HistoryScreenContent(
        history: List<*>,
        contentPadding: PaddingValues,
        onClickCover: Function1<*, *>,
        onClickResume: Function1<*, *>,
        onClickDelete: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        // An empty history draws no rows, only the empty restart group.
        for (manga in history as List<Manga>) {
            Text(manga.title, composer)
            TextButton({ (onClickCover as (Manga) -> Any?)(manga) }, "Cover", composer)
            TextButton({ (onClickResume as (Manga) -> Any?)(manga) }, "Resume", composer)
            TextButton({ (onClickDelete as (Manga) -> Any?)(manga) }, "Delete", composer)
        }
        // Typed Any?, the last callback picks the constructor that keeps the slots in order.
        composer.endRestartGroup()?.updateScope(
            SourcesScreenLambda2(
                history,
                contentPadding,
                onClickCover,
                onClickResume,
                onClickDelete as Any?,
                changed,
                7,
            ),
        )
    }
}
