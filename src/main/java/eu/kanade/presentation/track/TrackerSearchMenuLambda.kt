/*
 * Stores the arguments of one of eight composable calls and makes that call again whenever it is
 * invoked with a Composer. Six constructors fill the same untyped slots arg1, arg2 and arg3 plus
 * flag and flags; four of them fix classId at 0, 5, 6 or 7, and two take it from the caller.
 * invoke switches on classId, casts the slots back to the types its target needs, and passes flags
 * with bit 0 set through updateChangedFlags. Which slot holds which value differs from branch to
 * branch, so a constructor call and its classId must agree or a cast fails at call time.
 */
package eu.kanade.presentation.track

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesFilterHeader
import eu.kanade.presentation.browse.SourcesFilterItem
import eu.kanade.presentation.components.RadioMenuItem
import eu.kanade.presentation.library.components.LibraryPagerEmptyScreen
import eu.kanade.presentation.manga.components.MangaSummary
import eu.kanade.presentation.more.settings.widget.TrackingPreferenceWidget
import eu.kanade.presentation.reader.ChapterText
import eu.kanade.tachiyomi.data.track.Tracker
import tachiyomi.domain.source.model.Source

/**
 * Restart callback shared by several composables; [classId] selects which one is re-invoked.
 */
class TrackerSearchMenuLambda : Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 6 each select their own branch in invoke; any other value, including the 7 set
     * by the String constructor, reaches ChapterText.
     */
    val classId: Int
    val flags: Int
    val flag: Boolean
    /**
     * What arg1, arg2 and arg3 hold depends on classId; the casts in invoke define the expected
     * type of each.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(modifier: Modifier, tracker: Tracker, flag: Boolean, arg1: Function0<Unit>?, flags: Int) {
        classId = 6
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = modifier
        this.arg3 = tracker
        this.flags = flags
    }

    /**
     * Serves branches 3 and 4. Both read arg1 as the click callback. arg2 and arg3 are either the
     * text composable and the Modifier, or the optional String and the PaddingValues.
     */
    constructor(arg2: Any?, flag: Boolean, arg3: Any?, arg1: Function0<Unit>?, flags: Int, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flags = flags
    }

    /**
     * Serves branches 1 and 2: arg1 is a language String or a Source, arg2 the one-argument
     * handler that receives it, and arg3 the Modifier.
     */
    constructor(arg1: Any?, flag: Boolean, arg2: Function1<*, *>, arg3: Modifier, flags: Int, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flags = flags
    }

    /**
     * Fixes classId 7 for the ChapterText fallback. The parameters are nullable, but invoke casts
     * header and name to non-null String, so only arg3 may be null there.
     */
    constructor(header: String?, name: String?, arg3: String?, flag: Boolean, flags: Int) {
        classId = 7
        this.flag = flag
        this.arg1 = header
        this.arg2 = name
        this.arg3 = arg3
        this.flags = flags
    }

    /**
     * Fixes classId 5. invoke casts both descriptions to non-null String, so a null for either
     * throws.
     */
    constructor(expandedDescription: String?, shrunkDescription: String?, flag: Boolean, modifier: Modifier, flags: Int) {
        classId = 5
        this.flag = flag
        this.arg1 = expandedDescription
        this.arg2 = shrunkDescription
        this.arg3 = modifier
        this.flags = flags
    }

    /**
     * Fixes classId 0 for the dropdown menu; the three callbacks are stored in the order collapse
     * menu, copy name, open in browser.
     */
    constructor(
        flag: Boolean,
        arg1: Function0<Unit>?,
        arg2: Function0<Unit>?,
        arg3: Function0<Unit>?,
        flags: Int,
    ) {
        classId = 0
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flags = flags
    }

    /**
     * The changed argument is ignored; every branch derives its flags from the stored value, so
     * stored flags 2 are passed on as 3.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val onCollapseMenu = arg1 as () -> Unit
                val onCopyName = arg2 as () -> Unit
                val onOpenInBrowser = arg3 as () -> Unit
                SearchResultItemDropDownMenu(
                    flag,
                    onCollapseMenu,
                    onCopyName,
                    onOpenInBrowser,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                val language = arg1 as String
                val onClickItem = arg2 as (String) -> Unit
                SourcesFilterHeader(
                    language,
                    flag,
                    onClickItem,
                    arg3 as Modifier,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            2 -> {
                val source = arg1 as Source
                val onClickItem = arg2 as (Source) -> Unit
                SourcesFilterItem(
                    source,
                    flag,
                    onClickItem,
                    arg3 as Modifier,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            // RadioMenuItem takes its arguments in reverse order here: the flags and the composer
            // come first and flag comes last.
            3 -> {
                val text = arg2 as Function2<Composer?, Int, Unit>
                val onClick = arg1 as Function0<Unit>
                RadioMenuItem(
                    updateChangedFlags(flags or 1),
                    composer,
                    text,
                    arg3 as Modifier,
                    onClick,
                    flag,
                )
            }
            // arg2 is cast to String?, so a null is passed on unchanged.
            4 -> {
                val values = arg3 as PaddingValues
                val onGlobalSearchClicked = arg1 as Function0<Unit>
                LibraryPagerEmptyScreen(
                    arg2 as String?,
                    flag,
                    values,
                    onGlobalSearchClicked,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            5 -> {
                val expandedDescription = arg1 as String
                val shrunkDescription = arg2 as String
                MangaSummary(
                    expandedDescription,
                    shrunkDescription,
                    flag,
                    arg3 as Modifier,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            // arg1 is cast as nullable, so a missing click handler reaches the widget as null.
            6 -> {
                val tracker = arg3 as Tracker
                val onClick = arg1 as (() -> Unit)?
                TrackingPreferenceWidget(
                    arg2 as Modifier,
                    tracker,
                    flag,
                    onClick,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                val header = arg1 as String
                val name = arg2 as String
                ChapterText(header, name, arg3 as String?, flag, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
