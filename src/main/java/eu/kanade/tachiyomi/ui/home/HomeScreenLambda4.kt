/*
 * Stores three untyped argument slots, a changed-flags value and a classId, and acts as a
 * two-argument function that calls back into one composable chosen by classId. invoke casts its
 * first argument to ComposerImpl, casts the slots to that composable's parameter types, and passes
 * updateChangedFlags(changed or 1) as its flags. Which slot feeds which parameter varies by
 * branch, and the three secondary constructors fill the slots in fixed layouts for classIds 19, 27
 * and 11. The file-wide suppression covers casts to generic types such as (String) -> Unit or
 * ImmutableList<Category>, where only the erased class is checked at run time.
 */
@file:Suppress("UNCHECKED_CAST")

package eu.kanade.tachiyomi.ui.home

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.browse.ExtensionFilterContent
import eu.kanade.presentation.browse.ExtensionFilterScreen
import eu.kanade.presentation.browse.ExtensionHeader
import eu.kanade.presentation.browse.ExtensionItemContent
import eu.kanade.presentation.browse.ExtensionTrustDialog
import eu.kanade.presentation.category.components.CategoryCreateDialog
import eu.kanade.presentation.category.components.CategoryFloatingActionButton
import eu.kanade.presentation.components.NavigatorAdaptiveSheet
import eu.kanade.presentation.components.NestedMenuItem
import eu.kanade.presentation.library.LibrarySettingsDialog
import eu.kanade.presentation.library.SortPage
import eu.kanade.presentation.library.components.CoverTextOverlay
import eu.kanade.presentation.manga.components.TagsChip
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.presentation.more.settings.PreferenceScreen
import eu.kanade.presentation.more.settings.StatusWrapper
import eu.kanade.presentation.more.settings.screen.SettingsTrackingScreen
import eu.kanade.presentation.more.settings.screen.browse.components.ExtensionRepoCreateDialog
import eu.kanade.presentation.more.settings.widget.MultiSelectListPreferenceWidget
import eu.kanade.presentation.more.stats.components.StatsItem
import eu.kanade.presentation.util.Tab
import eu.kanade.tachiyomi.data.track.Tracker
import eu.kanade.tachiyomi.extension.model.Extension
import eu.kanade.tachiyomi.extension.model.InstallStep
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionFilterState
import eu.kanade.tachiyomi.ui.library.LibrarySettingsScreenModel
import eu.kanade.tachiyomi.ui.main.MainActivity
import eu.kanade.tachiyomi.ui.manga.track.TrackInfoDialogHomeScreen
import eu.kanade.translation.BlockTranslation
import eu.kanade.translation.PagedTranslationsView
import eu.kanade.translation.WebtoonTranslationsView
import java.time.YearMonth
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import mihon.feature.upcoming.components.UpcomingItem
import mihon.feature.upcoming.components.calendar.CalendarGrid
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.manga.model.Manga
import tachiyomi.presentation.core.components.BaseSettingsItem
import tachiyomi.presentation.core.components.IconItem
import tachiyomi.presentation.core.components.SortItem
import tachiyomi.presentation.core.components.TextItem

/**
 * Shared restart lambda for several composables; [classId] selects which composable is
 * invoked again with the captured values and the changed flags.
 */
class HomeScreenLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Parameter order differs from slot order: changed comes first here but lands in the fourth
     * primary parameter, title goes to the first slot and subtitle to the third, matching what
     * branch 19 reads. Both are declared String?, yet branch 19 casts them to non-null String, so
     * a null title or subtitle is accepted here and fails only when invoke runs.
     */
    constructor(changed: Int, title: String?, subtitle: String?) :
        this(title, RowScopeInstance, subtitle, changed, 19)

    /**
     * Fills the first slot with a fixed string and pairs the result with classId 27. Branch 27
     * reads only the second and third slots, so IconItem receives the icon and onClick but not
     * that string. The nullable icon and onClick are cast to non-null types in invoke, so a null
     * fails there rather than here.
     */
    constructor(icon: ImageVector?, onClick: (() -> Unit)?, changed: Int) :
        this("Reset Offsets", icon, onClick, changed, 27)

    /**
     * Puts ColumnScopeInstance in the first slot, the category in the second and the screen model
     * in the third, with classId 11. Branch 11 reads only the second and third slots; the category
     * stays nullable through its cast, while a null screenModel fails the non-null cast.
     */
    constructor(category: Category?, screenModel: LibrarySettingsScreenModel?, changed: Int) :
        this(ColumnScopeInstance, category, screenModel, changed, 11)

    /**
     * Every branch ends in Unit, so the result is Unit whatever classId holds. The flags passed on
     * are always changed with bit 0 set before updateChangedFlags handles them: a stored changed
     * of 6 becomes 7, and 7 stays 7.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Each branch casts the slots to the types its composable takes. A value stored in the
        // wrong slot, or a mismatched classId, fails with ClassCastException here and not at
        // construction. A non-null cast also rejects null. Only slots cast to a nullable type,
        // such as Modifier?, Category? or Boolean?, accept null.
        return when (classId) {
            // NavigationBarItem is a member composable of HomeScreen, so the first slot holds its
            // receiver and the second the RowScope passed as its first argument; swapping the two
            // fails the HomeScreen cast.
            0 -> {
                val composerImpl = composer as ComposerImpl
                val screen = first as HomeScreen
                val scope = second as RowScope
                val tab = third as Tab
                screen.NavigationBarItem(
                    scope,
                    tab, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The state slot must be the Success subtype of ExtensionFilterState; any other
            // ExtensionFilterState value fails the cast here.
            1 -> {
                val composerImpl = composer as ComposerImpl
                val contentPadding = first as PaddingValues
                val state = second as ExtensionFilterState.Success
                val onClickLang = third as (String) -> Unit
                ExtensionFilterContent(
                    contentPadding,
                    state,
                    onClickLang, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Same Success-state requirement as branch 1, with the back callback in the first slot
            // and the per-language toggle callback in the third.
            2 -> {
                val composerImpl = composer as ComposerImpl
                val navigateUp = first as () -> Unit
                val state = second as ExtensionFilterState.Success
                val onClickToggle = third as (String) -> Unit
                ExtensionFilterScreen(
                    navigateUp,
                    state,
                    onClickToggle, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Only the StringResource is required; the modifier and the three-argument content
            // function may be null, and the content slot is checked only against the erased
            // function type.
            3 -> {
                val composerImpl = composer as ComposerImpl
                val textRes = first as StringResource
                ExtensionHeader(
                    textRes,
                    second as Modifier?,
                    third as ((Any?, Any?, Any?) -> Any?)?, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The InstallStep in the second slot is required, while the modifier in the third slot
            // may be null.
            4 -> {
                val composerImpl = composer as ComposerImpl
                val extension = first as Extension
                val installStep = second as InstallStep
                ExtensionItemContent(
                    extension,
                    installStep,
                    third as Modifier?, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // All three slots are () -> Unit, so storing the callbacks in the wrong order passes
            // every cast and silently wires confirm, dismiss and dismiss-request to the wrong
            // actions.
            5 -> {
                val composerImpl = composer as ComposerImpl
                val onClickConfirm = first as () -> Unit
                val onClickDismiss = second as () -> Unit
                val onDismissRequest = third as () -> Unit
                ExtensionTrustDialog(
                    onClickConfirm,
                    onClickDismiss,
                    onDismissRequest, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The cast to ImmutableList<Category> checks only that the value is an ImmutableList;
            // a list holding other element types passes here and fails later where an element is
            // used as a Category.
            6 -> {
                val composerImpl = composer as ComposerImpl
                val onDismissRequest = first as () -> Unit
                val onCreate = second as (String) -> Unit
                val categories = third as ImmutableList<Category>
                CategoryCreateDialog(
                    onDismissRequest,
                    onCreate,
                    categories, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The list state comes first and the create callback second, unlike branch 6 where the
            // dismiss callback leads; the modifier in the third slot may be null.
            7 -> {
                val composerImpl = composer as ComposerImpl
                val lazyListState = first as LazyListState
                val onCreate = second as () -> Unit
                CategoryFloatingActionButton(
                    lazyListState,
                    onCreate,
                    third as Modifier?, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The first slot must be a TrackInfoDialogHomeScreen, not just any Screen. The third
            // slot is read before the second, and the second, a (Screen) -> Unit, may be null.
            8 -> {
                val composerImpl = composer as ComposerImpl
                val screen = first as TrackInfoDialogHomeScreen
                val onDismissRequest = third as () -> Unit
                NavigatorAdaptiveSheet(
                    screen,
                    second as ((Screen) -> Unit)?,
                    onDismissRequest, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // NestedMenuItem takes the flags and composer before its content lambdas, unlike the
            // other calls here; both lambdas must be ComposableLambdaImpl instances, not plain
            // function values.
            9 -> {
                val composerImpl = composer as ComposerImpl
                val text = first as ComposableLambdaImpl
                val children = second as ComposableLambdaImpl
                NestedMenuItem(
                    updateChangedFlags(changed or 1), composerImpl,
                    text, children, third as Modifier?
                )
                Unit
            }

            // The category in the third slot may be null, while the screen model in the second
            // slot is required.
            10 -> {
                val composerImpl = composer as ComposerImpl
                val onDismissRequest = first as () -> Unit
                val screenModel = second as LibrarySettingsScreenModel
                LibrarySettingsDialog(
                    onDismissRequest, screenModel,
                    third as Category?, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // SortPage takes the category from the second slot and the screen model from the
            // third, the reverse of branch 10's layout.
            11 -> {
                val composerImpl = composer as ComposerImpl
                val screenModel = third as LibrarySettingsScreenModel
                SortPage(
                    second as Category?,
                    screenModel, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The BoxScope in the first slot is passed ahead of the title; the click callback in
            // the third slot may be null.
            12 -> {
                val composerImpl = composer as ComposerImpl
                val scope = first as BoxScope
                val title = second as String
                CoverTextOverlay(
                    scope,
                    title, third as (() -> Unit)?,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The modifier sits in the middle slot because TagsChip takes it between the text and
            // the click callback.
            13 -> {
                val composerImpl = composer as ComposerImpl
                val text = first as String
                val onClick = third as () -> Unit
                TagsChip(
                    text,
                    second as Modifier?, onClick, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The optional string sits between the preference item and the content, and the
            // content must be a ComposableLambdaImpl.
            14 -> {
                val composerImpl = composer as ComposerImpl
                val item = first as Preference.PreferenceItem
                val content = third as ComposableLambdaImpl
                StatusWrapper(
                    item,
                    second as String?, content,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Only the List part of List<Preference> is checked here; the modifier and content
            // padding may both be null.
            15 -> {
                val composerImpl = composer as ComposerImpl
                val items = first as List<Preference>
                PreferenceScreen(
                    items,
                    second as Modifier?, third as PaddingValues?,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // SettingsTrackingScreen is the receiver of TrackingLogoutDialog, so it occupies the
            // first slot and the tracker and dismiss callback follow.
            16 -> {
                val composerImpl = composer as ComposerImpl
                val screen = first as SettingsTrackingScreen
                val tracker = second as Tracker
                val onDismissRequest = third as () -> Unit
                screen.TrackingLogoutDialog(
                    tracker,
                    onDismissRequest, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Same slot layout as branch 6, but the third slot holds the ImmutableSet<String>
            // named repoUrls, checked only as an ImmutableSet.
            17 -> {
                val composerImpl = composer as ComposerImpl
                val onDismissRequest = first as () -> Unit
                val onCreate = second as (String) -> Unit
                val repoUrls = third as ImmutableSet<String>
                ExtensionRepoCreateDialog(
                    onDismissRequest,
                    onCreate,
                    repoUrls, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The preference must be the MultiSelectListPreference subtype; the values and change
            // callback are checked only as a Set and as a one-argument function, not by element
            // type.
            18 -> {
                val composerImpl = composer as ComposerImpl
                val preference = first as Preference.PreferenceItem.MultiSelectListPreference
                val values = second as Set<String>
                val onValuesChange = third as (Set<String>) -> Unit
                MultiSelectListPreferenceWidget(
                    preference, values,
                    onValuesChange, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            19 -> {
                // The second slot is not read in this branch. Constructing with classId 19 through
                // the (changed, title, subtitle) constructor fills it with RowScopeInstance.
                val composerImpl = composer as ComposerImpl
                val title = first as String
                val subtitle = third as String
                StatsItem(
                    title,
                    subtitle, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // MainActivity is the receiver of HandleOnNewIntent; the Context and Navigator slots
            // are both required.
            20 -> {
                val composerImpl = composer as ComposerImpl
                val activity = first as MainActivity
                val context = second as Context
                val navigator = third as Navigator
                activity.HandleOnNewIntent(
                    context,
                    navigator, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Branches 21 and 22 call a TextBlock of the same name on two different view types, so
            // the first slot's class must match the classId: a WebtoonTranslationsView stored with
            // classId 21 fails the cast. The modifier here is non-null, unlike most other
            // branches.
            21 -> {
                val composerImpl = composer as ComposerImpl
                val view = first as PagedTranslationsView
                val translation = second as BlockTranslation
                val modifier = third as Modifier
                view.TextBlock(
                    translation, modifier,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // Counterpart of branch 21 for WebtoonTranslationsView; the modifier must again be
            // non-null.
            22 -> {
                val composerImpl = composer as ComposerImpl
                val view = first as WebtoonTranslationsView
                val translation = second as BlockTranslation
                val modifier = third as Modifier
                view.TextBlock(
                    translation, modifier,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The Manga named upcoming is required, the click callback sits in the second slot and
            // the optional modifier in the third.
            23 -> {
                val composerImpl = composer as ComposerImpl
                val upcoming = first as Manga
                val onClick = second as () -> Unit
                UpcomingItem(
                    upcoming,
                    onClick, third as Modifier?,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The events value is checked only as a PersistentMap; its YearMonth keys and
            // PersistentList<Manga> values are not inspected by the cast.
            24 -> {
                val composerImpl = composer as ComposerImpl
                val selectedYearMonth = first as YearMonth
                val events = second as PersistentMap<YearMonth, PersistentList<Manga>>
                val onClickDay = third as (YearMonth) -> Unit
                CalendarGrid(
                    selectedYearMonth,
                    events, onClickDay, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The widget must be a ComposableLambdaImpl and sits between the label and the click
            // callback.
            25 -> {
                val composerImpl = composer as ComposerImpl
                val label = first as String
                val widget = second as ComposableLambdaImpl
                val onClick = third as () -> Unit
                BaseSettingsItem(
                    label,
                    widget,
                    onClick, composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            // The Boolean? in the second slot may be null; the label and onClick are required.
            26 -> {
                val composerImpl = composer as ComposerImpl
                val label = first as String
                val onClick = third as () -> Unit
                SortItem(
                    label,
                    second as Boolean?, onClick,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            27 -> {
                val composerImpl = composer as ComposerImpl
                val icon = second as ImageVector
                val onClick = third as () -> Unit
                IconItem(
                    icon, onClick,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }

            else -> {
                // Any classId outside 0 to 27, including 28 and negative values, reaches TextItem. A
                // new classId without its own branch falls through here silently, and its slots are
                // then cast as String, String and (String) -> Unit.
                val composerImpl = composer as ComposerImpl
                val label = first as String
                val value = second as String
                val onChange = third as (String) -> Unit
                TextItem(
                    label,
                    value, onChange,
                    composerImpl, updateChangedFlags(changed or 1)
                )
                Unit
            }
        }
    }
}
