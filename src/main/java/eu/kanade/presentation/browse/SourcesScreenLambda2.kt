/*
 * Holds up to five captured arguments and a changed-flags value and, when invoked with a composer,
 * calls one of seventeen composables picked by kind. The seven constructors differ only in which
 * slot each argument lands in. Four of them fix kind themselves (2, 4, 8 and 12), and the other
 * three take it from the caller. invoke reads the slots back in the order each branch's target
 * expects, so a slot's meaning depends entirely on kind. The second invoke argument is never read,
 * and every call returns Unit.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.compose.m3.DefaultLibraryColors
import com.mikepenz.aboutlibraries.ui.compose.m3.SharedLibrariesKt
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.browse.components.GlobalSearchResultItemsKt
import eu.kanade.presentation.components.TabbedScreenKt
import eu.kanade.presentation.history.HistoryScreenKt
import eu.kanade.presentation.library.components.CommonMangaItemKt
import eu.kanade.presentation.manga.DuplicateMangaDialogKt
import eu.kanade.presentation.more.NewUpdateScreenKt
import eu.kanade.presentation.more.settings.widget.EditTextPreferenceWidgetKt
import eu.kanade.presentation.track.TrackInfoDialogSelectorKt
import eu.kanade.presentation.updates.UpdatesScreenKt
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.ui.browse.migration.manga.MigrateMangaScreenModel
import eu.kanade.tachiyomi.ui.browse.migration.sources.MigrateSourceScreenModel
import eu.kanade.tachiyomi.ui.browse.source.SourcesScreenModel
import eu.kanade.tachiyomi.ui.browse.source.browse.SourceFilterDialogKt
import java.time.YearMonth
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import mihon.feature.upcoming.components.calendar.CalendarKt
import tachiyomi.domain.source.model.Source

/**
 * Recomposition callback shared by several composables: [kind] selects which composable
 * is invoked again with the captured arguments.
 */
class SourcesScreenLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 15 each have their own branch, and any other
     * value, negative ones included, falls through to the Calendar call.
     */
    val kind: Int
    /**
     * Generic slot whose meaning depends on kind: the modifier for kind 8, the content padding for
     * kind 4, the state for kind 2 and the dismiss callback for kind 12.
     */
    val fifth: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val changed: Int

    /**
     * Fixes kind to 8 and stores the modifier in fifth. Branch 8 passes fifth first and then first
     * to fourth, which gives MangaGridCover the arguments in this constructor's order.
     */
    constructor(
        modifier: Modifier?,
        first: Function3<*, *, *, *>?,
        second: Function3<*, *, *, *>?,
        third: Function3<*, *, *, *>?,
        fourth: Function3<*, *, *, *>?,
        changed: Int,
    ) {
        this.kind = 8
        this.fifth = modifier
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Fixes kind to 4, puts the padding into fifth and puts the three callbacks into second to
     * fourth. Branch 4 reads first, fifth, second, third and fourth in that order, so
     * SourcesScreen receives state, padding, onClickItem, onClickPin and onLongClickItem as given
     * here.
     */
    constructor(
        state: SourcesScreenModel.State?,
        contentPadding: PaddingValues?,
        onClickItem: Function2<*, *, *>?,
        onClickPin: Function1<*, *>?,
        onLongClickItem: Function1<*, *>?,
        changed: Int,
    ) {
        this.kind = 4
        this.first = state
        this.fifth = contentPadding
        this.second = onClickItem
        this.third = onClickPin
        this.fourth = onLongClickItem
        this.changed = changed
    }

    /**
     * Takes kind from the caller and stores third last. The order first, second, fourth, fifth,
     * third is exactly how branches 6, 14 and 15 read the slots, so those calls get the arguments
     * back in the order they were passed.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        third: Function1<*, *>?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = third
        this.changed = changed
    }

    /**
     * Stores all five slots in parameter order, with kind from the caller. This matches the
     * branches that read first to fifth in sequence, such as 0, 1, 3, 7, 9, 10 and 13 and the
     * Calendar fallback. Because fourth is typed as any function, its exact function type is only
     * checked by the cast in invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>?,
        fifth: Any?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Stores two strings in first and third and a two-argument function in second. This parameter
     * order matches branches 5 and 11, which read first, third, fourth, fifth and then second.
     */
    constructor(
        first: String?,
        third: String?,
        fourth: Any?,
        fifth: Any?,
        second: Function2<*, *, *>?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.second = second
        this.changed = changed
    }

    /**
     * Fixes kind to 12, with onSelectionChange in third and selections in second. Branch 12 reads
     * first, third, second, fourth and fifth, so TrackScoreSelector gets the arguments in this
     * constructor's order.
     */
    constructor(
        selection: String?,
        onSelectionChange: Function1<*, *>?,
        selections: ImmutableList<*>?,
        onConfirm: Function0<*>?,
        onDismissRequest: Function0<*>?,
        changed: Int,
    ) {
        this.kind = 12
        this.first = selection
        this.third = onSelectionChange
        this.second = selections
        this.fourth = onConfirm
        this.fifth = onDismissRequest
        this.changed = changed
    }

    /**
     * Fixes kind to 2 and stores the state in fifth. Branch 2 reads first, second, fifth, third
     * and fourth, which gives MigrateMangaScreen navigateUp, title, state, onClickItem and
     * onClickCover.
     */
    constructor(
        navigateUp: Function0<*>?,
        title: String?,
        state: MigrateMangaScreenModel.State?,
        onClickItem: Function1<*, *>?,
        onClickCover: Function1<*, *>?,
        changed: Int,
    ) {
        this.kind = 2
        this.first = navigateUp
        this.second = title
        this.fifth = state
        this.third = onClickItem
        this.fourth = onClickCover
        this.changed = changed
    }

    /**
     * p1 must be the composer, or the cast throws. Each branch casts the slots to its target's
     * parameter types. A slot holding the wrong type, or null where the cast is non-null,
     * therefore fails with an exception here rather than at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // Computed once for all branches: the stored flags with the lowest bit set, passed through
        // updateChangedFlags. For example, changed = 6 becomes 7 before that update.
        val updatedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            // Kinds 0 to 15 map one-to-one to named composables. The slot order each branch reads
            // is the contract the constructors must keep.
            0 -> SourcesScreenKt.SourceItem(
                first as Source,
                second as Function2<*, *, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Modifier?,
                composer,
                updatedFlags,
            )
            1 -> SharedLibrariesKt.LicenseDialog(
                first as Library,
                second as DefaultLibraryColors?,
                third as String?,
                fourth as Function3<*, *, *, *>,
                fifth as Function0<*>,
                composer,
                updatedFlags,
            )
            2 -> MigrateMangaScreenKt.MigrateMangaScreen(
                first as Function0<*>,
                second as String?,
                fifth as MigrateMangaScreenModel.State,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                composer,
                updatedFlags,
            )
            // Branch 3 reads the slots in plain order, with second holding PaddingValues rather
            // than a function.
            3 -> MigrateSourceScreenKt.MigrateSourceScreen(
                first as MigrateSourceScreenModel.State,
                second as PaddingValues,
                third as Function1<*, *>,
                fourth as Function0<*>,
                fifth as Function0<*>,
                composer,
                updatedFlags,
            )
            4 -> SourcesScreenKt.SourcesScreen(
                first as SourcesScreenModel.State,
                fifth as PaddingValues,
                second as Function2<*, *, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                composer,
                updatedFlags,
            )
            // The content lambda sits in second but is passed last, cast to ComposableLambdaImpl,
            // so any other function type stored there fails the cast.
            5 -> GlobalSearchResultItemsKt.GlobalSearchResultItem(
                first as String,
                third as String,
                fourth as Function0<*>,
                fifth as Modifier?,
                second as ComposableLambdaImpl,
                composer,
                updatedFlags,
            )
            // third, fourth and fifth are cast to nullable types and may be null here, while first
            // and second must not be.
            6 -> TabbedScreenKt.TabbedScreen(
                first as StringResource,
                second as AbstractPersistentList<*>,
                fourth as Int?,
                fifth as String?,
                third as Function1<*, *>?,
                composer,
                updatedFlags,
            )
            7 -> HistoryScreenKt.HistoryScreenContent(
                first as List<*>,
                second as PaddingValues,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                composer,
                updatedFlags,
            )
            8 -> CommonMangaItemKt.MangaGridCover(
                fifth as Modifier?,
                first as Function3<*, *, *, *>?,
                second as Function3<*, *, *, *>?,
                third as Function3<*, *, *, *>?,
                fourth as Function3<*, *, *, *>?,
                composer,
                updatedFlags,
            )
            9 -> DuplicateMangaDialogKt.DuplicateMangaDialog(
                first as Function0<*>,
                second as Function0<*>,
                third as Function0<*>,
                fourth as Function0<*>,
                fifth as Modifier?,
                composer,
                updatedFlags,
            )
            10 -> NewUpdateScreenKt.NewUpdateScreen(
                first as String,
                second as String,
                third as Function0<*>,
                fourth as Function0<*>,
                fifth as Function0<*>,
                composer,
                updatedFlags,
            )
            11 -> EditTextPreferenceWidgetKt.EditTextPreferenceWidget(
                first as String,
                third as String?,
                fourth as ImageVector?,
                fifth as String,
                second as Function2<*, *, *>,
                composer,
                updatedFlags,
            )
            12 -> TrackInfoDialogSelectorKt.TrackScoreSelector(
                first as String,
                third as Function1<*, *>,
                second as ImmutableList<*>,
                fourth as Function0<*>,
                fifth as Function0<*>,
                composer,
                updatedFlags,
            )
            13 -> TrackInfoDialogSelectorKt.BaseSelector(
                first as String,
                second as ComposableLambdaImpl,
                third as Function0<*>,
                fourth as Function0<*>,
                fifth as Function3<*, *, *, *>?,
                composer,
                updatedFlags,
            )
            14 -> UpdatesScreenKt.UpdatesBottomBar(
                first as List<*>,
                second as Function2<*, *, *>,
                fourth as Function2<*, *, *>,
                fifth as Function2<*, *, *>,
                third as Function1<*, *>,
                composer,
                updatedFlags,
            )
            // As in kinds 6 and 14, third is read last, which matches the constructor that takes
            // third after fifth.
            15 -> SourceFilterDialogKt.SourceFilterDialog(
                first as Function0<*>,
                second as FilterList,
                fourth as Function0<*>,
                fifth as Function0<*>,
                third as Function1<*, *>,
                composer,
                updatedFlags,
            )
            else -> CalendarKt.Calendar(
                first as YearMonth,
                second as PersistentMap<*, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Modifier?,
                composer,
                updatedFlags,
            )
        }
        // Function2 requires a return value, so every branch ends by returning Unit.
        return Unit
    }
}
