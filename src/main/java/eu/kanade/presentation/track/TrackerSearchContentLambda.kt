/*
 * Holds the arguments of one composable call and calls that composable again when invoked with a
 * Composer. The classId chosen at construction picks the target: 0 calls SearchResultItem, 1 calls
 * DeleteLibraryMangaDialog, and any other value calls BaseTachiyomiTheme. Fields are loosely typed
 * and cast back in invoke, so each classId must come with arguments of the types its branch
 * expects, or the cast throws when the lambda runs.
 */
package eu.kanade.presentation.track

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.library.DeleteLibraryMangaDialog
import eu.kanade.presentation.theme.BaseTachiyomiTheme
import eu.kanade.tachiyomi.data.track.model.TrackSearch
import java.io.Serializable

/**
 * Restart callback shared by several composables; [classId] selects which one is re-invoked.
 */
class TrackerSearchContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Set by the caller in the general constructor; the second constructor always sets it to 1.
     */
    val classId: Int
    val flags: Int
    val arg0: Any?

    val flag: Boolean
    val arg2: Function<*>

    /**
     * Values stay in the slots they are passed in, so classId 0 needs a TrackSearch in arg0 and a
     * no-argument callback in arg2.
     */
    constructor(
        arg0: Serializable,
        flag: Boolean,
        arg2: Function<*>,
        flags: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.arg0 = arg0
        this.flag = flag
        this.arg2 = arg2
        this.flags = flags
    }

    /**
     * The slots are swapped here: the Function2 goes into arg0 and the Function0 into arg2,
     * matching the casts in branch 1.
     */
    constructor(flag: Boolean, arg0: Function0<Unit>, arg2: Function2<*, *, *>, flags: Int) {
        classId = 1
        this.arg0 = arg2
        this.flag = flag
        this.arg2 = arg0
        this.flags = flags
    }

    /**
     * The changed argument is not passed on; each branch sets bit 0 of the stored flags first, so
     * flags 4 becomes 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val search = arg0 as TrackSearch
                val onClick = arg2 as Function0<Unit>
                SearchResultItem(
                    search,
                    flag,
                    onClick,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                val onDismissRequest = arg2 as () -> Unit
                val onConfirm = arg0 as Function2<*, *, *>
                DeleteLibraryMangaDialog(
                    flag,
                    onDismissRequest,
                    onConfirm,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                val theme = arg0 as AppTheme
                val content = arg2 as Function2<Composer, Int, Unit>
                BaseTachiyomiTheme(
                    theme,
                    flag,
                    content,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
