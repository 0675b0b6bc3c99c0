/*
 * Covers HomeScreenLambda4, whose kind argument selects one of many layouts. Each Row pairs a
 * callback with lines that must appear, an optional word to click and the expected effect. The
 * effect is read from the last hits entry, or from an after function that inspects state such as
 * the selected tab or a stored sorting. Later tests cover null slots and kinds 29, -1 and
 * Int.MAX_VALUE. They also check the category dialog refusing a taken name and the activity layout
 * popping the navigator to its root on a new intent.
 */
package eu.kanade.tachiyomi.ui.home

import android.content.Intent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.presentation.more.settings.Preference.PreferenceItem.MultiSelectListPreference
import eu.kanade.presentation.more.settings.screen.SettingsTrackingScreen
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
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.manga.model.Manga

/**
 * Short alias used by every row below.
 */
private typealias L = HomeScreenLambda4

/**
 * Minimal Tab with a title and empty content, enough to fill HomeScreen's tab list and be
 * selected.
 */
private class T(override val title: String) : Tab {
    override fun Content(composer: Composer) = Unit
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenLambda4Test {
    private val context = RuntimeEnvironment.getApplication()
    private val hits = ArrayList<Any?>()
    /**
     * cb records a fixed tag, while str records whatever string it is given.
     */
    private fun cb(tag: String): () -> Unit = { hits += tag }
    private val str: (String) -> Unit = { hits += it }
    private fun content(line: String) = ComposableLambdaImpl(0, false) { c: Any?, _: Any? -> Text(line, c as Composer) }
    /**
     * Renders once, without recomposing, and returns the shown list.
     */
    private fun shown(cb: L) = ComposerImpl(context).also { cb(it, 0) }.shown

    /**
     * When set, after replaces reading the last hits entry, for clicks whose effect is a change of
     * state rather than a recorded call.
     */
    private class Row(val cb: L, val shown: List<String>, val word: String? = null, val hit: Any? = null, val after: (() -> Any?)? = null)

    @Test
    fun everyKindShowsAgainAndClicks() {
        /**
         * After its click, the kind 0 row compares home.selectedTab to this exact tab.
         */
        val updates = T("Updates")
        val home = HomeScreen(listOf(T("Library"), updates))
        /**
         * Two languages with fr enabled; enabled ones are shown with a leading *.
         */
        val state = ExtensionFilterState.Success(listOf("en", "fr"), setOf("fr"))
        val sheet = TrackInfoDialogHomeScreen("Berserk")
        /**
         * Clicking Unread in the kind 11 row stores Unread with false under key 2, the id of the
         * Manhwa category.
         */
        val model = LibrarySettingsScreenModel(listOf("Title", "Unread"))
        val manhwa = Category(2, "Manhwa")
        val multi = MultiSelectListPreference("Langs", listOf("en", "fr"))
        val manga = Manga("Berserk")
        val may = YearMonth.of(2024, 5)
        /**
         * Each row's position is used as its kind in failure messages and matches the kind
         * argument where one is passed. Kinds 6 and 17 show an empty first line for the name
         * field. Kind 18 adds the clicked en to the enabled set. Kind 20 shows nothing, and Clear
         * in kind 28 passes an empty string.
         */
        val rows = listOf(
            Row(L(home, RowScopeInstance, updates, 0, 0), listOf("[Updates]"), "Updates", updates) { home.selectedTab },
            Row(L(PaddingValues(0.dp), state, str, 0, 1), listOf("[en]", "[*fr]"), "en", "en"),
            Row(L(cb("up"), state, str, 0, 2), listOf("[Back]", "[en]"), "Back", "up"),
            Row(L(StringResource(android.R.string.ok), Modifier, { _: Any?, _: Any?, _: Any? -> }, 0, 3), listOf("OK")),
            Row(L(Extension("Reader"), InstallStep.Installing, null, 0, 4), listOf("Reader", "Installing")),
            Row(L(cb("trust"), cb("dismiss"), cb("close"), 0, 5), listOf("[Trust]", "[Dismiss]", "[Close]"), "Dismiss", "dismiss"),
            Row(L(cb("close"), str, persistentListOf(manhwa), 0, 6), listOf("", "[Create]", "[Cancel]"), "Cancel", "close"),
            Row(L(LazyListState(), cb("add"), null, 0, 7), listOf("[Add]"), "Add", "add"),
            Row(L(sheet, { s: Screen -> hits += s }, cb("close"), 0, 8), listOf("Berserk", "[Open]", "[Close]"), "Open", sheet),
            Row(L(content("Sort"), content("By title"), null, 0, 9), listOf("Sort", "By title")),
            Row(L(cb("close"), model, manhwa, 0, 10), listOf("Manhwa", "[Close]"), "Close", "close"),
            Row(L(manhwa, model, 0), listOf("[Title]", "[Unread]"), "Unread", "Unread" to false) { model.sortings[2L] },
            Row(L(object : BoxScope {}, "Vinland", cb("go"), 0, 12), listOf("Vinland", "[Continue]"), "Continue", "go"),
            Row(L("Action", null, cb("tag"), 0, 13), listOf("[Action]"), "Action", "tag"),
            Row(L(multi, "Off", content("Item"), 0, 14), listOf("Off", "Item")),
            Row(L(listOf(Preference("A"), multi), null, null, 0, 15), listOf("A", "Langs")),
            Row(L(SettingsTrackingScreen, Tracker("MAL"), cb("cancel"), 0, 16), listOf("MAL", "[Cancel]"), "Cancel", "cancel"),
            Row(L(cb("close"), str, persistentSetOf("https://a"), 0, 17), listOf("", "[Create]", "[Cancel]"), "Cancel", "close"),
            Row(L(multi, setOf("fr"), { v: Set<String> -> hits.add(v) }, 0, 18), listOf("Langs", "[en]", "[*fr]"), "en", setOf("fr", "en")),
            Row(L(0, "Read", "12"), listOf("Read", "12")),
            Row(L(Robolectric.buildActivity(MainActivity::class.java).get(), context, Navigator(home), 0, 20), listOf()),
            Row(L(PagedTranslationsView(), BlockTranslation("Hello"), Modifier, 0, 21), listOf("Hello")),
            Row(L(WebtoonTranslationsView(), BlockTranslation("Bye"), Modifier, 0, 22), listOf("Bye")),
            Row(L(manga, cb("open"), null, 0, 23), listOf("Berserk", "[Open]"), "Open", "open"),
            Row(L(may, persistentMapOf(may to persistentListOf(manga)), { m: YearMonth -> hits += m }, 0, 24), listOf("2024-05", "[2024-05]", "Berserk"), "2024-05", may),
            Row(L("Theme", content("Dark"), cb("theme"), 0, 25), listOf("[Theme]", "Dark"), "Theme", "theme"),
            Row(L("Title", true, cb("sort"), 0, 26), listOf("[Title desc]"), "Title desc", "sort"),
            Row(L(ImageVector("Refresh"), cb("icon"), 0), listOf("[Refresh]"), "Refresh", "icon"),
            Row(L("Name", "Bob", str, 0, 28), listOf("Name", "Bob", "[Clear]"), "Clear", ""),
        )
        /**
         * containsAll lets a layout show extra lines beyond those a row lists.
         */
        rows.forEachIndexed { kind, row ->
            val c = ComposerImpl(context)
            row.cb(c, 0)
            // toList takes a copy, so the check after recomposing compares against the first pass
            // even if shown changes in place.
            val first = c.shown.toList()
            assertTrue("$kind", first.containsAll(row.shown))
            c.recompose()
            // Recomposition must give exactly the same list, not merely the listed lines.
            assertEquals("$kind", first, c.shown)
            // hits is never cleared between rows, so only the last entry, or the after result, is
            // compared.
            row.word?.let { c.click(it); assertEquals("$kind", row.hit, (row.after ?: { hits.last() })()) }
        }
    }

    @Test
    fun nullSlotsTakeDefaults() {
        // With a null Modifier and a null renderer, kind 3 still shows its string first.
        assertEquals("OK", shown(L(StringResource(android.R.string.ok), null, null, 0, 3))[0])
        for ((callback, expected) in listOf(
            L(TrackInfoDialogHomeScreen("B"), null, cb("close"), 0, 8) to listOf("B", "[Close]"),
            L(cb("close"), LibrarySettingsScreenModel(listOf("Title")), null, 0, 10) to listOf("[Title]", "[Close]"),
            L(object : BoxScope {}, "V", null, 0, 12) to listOf("V"),
            L(MultiSelectListPreference("L", listOf()), null, content("Item"), 0, 14) to listOf("Item"),
            L("Title", null, cb("sort"), 0, 26) to listOf("[Title]"),
        )) assertEquals(expected, shown(callback))
    }

    @Test
    fun unknownKindsFallToTextItem() {
        // Each unknown kind renders like kind 28: the name, the value and Clear.
        for (kind in listOf(29, -1, Int.MAX_VALUE)) {
            assertEquals(listOf("Name", "Bob", "[Clear]"), shown(L("Name", "Bob", str, 0, kind)))
        }
    }

    @Test
    fun categoryCreateDialogRefusesTakenName() {
        val c = ComposerImpl(context)
        // One existing category, Comics, against which typed names are checked.
        L(cb("close"), str, persistentListOf(Category(1, "Comics")), 0, 6)(c, 0)
        // Reads the name state the dialog remembered under the str key; the factory throws, so
        // this fails unless the dialog stored the state first.
        val name = c.remember<MutableState<String>>(listOf(str)) { error("") }
        // Typing the taken name shows Already exists and Create records nothing; a new name
        // reaches str, so hits then holds only Manga.
        for ((typed, created) in listOf("Comics" to listOf(), "Manga" to listOf("Manga"))) {
            name.value = typed
            c.recompose()
            assertEquals(typed == "Comics", "Already exists" in c.shown)
            c.click("Create")
            assertEquals(created, hits)
        }
    }

    @Test
    fun newIntentPopsUntilRoot() {
        val home = HomeScreen(listOf(T("Library")))
        // Two screens pushed on top of home leave three on the stack to pop.
        val navigator = Navigator(home).apply { push(TrackInfoDialogHomeScreen("B")); push(TrackInfoDialogHomeScreen("C")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        val c = ComposerImpl(context)
        // Kind 20 links the activity with the navigator, so the new intent below must pop the
        // stack back to home alone.
        L(activity.get(), context, navigator, 0, 20)(c, 0)
        activity.newIntent(Intent())
        assertEquals(listOf<Screen>(home), navigator.items)
    }
}
