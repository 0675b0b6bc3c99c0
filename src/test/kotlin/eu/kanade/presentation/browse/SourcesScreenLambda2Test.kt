/*
 * Drives SourcesScreenLambda2 through each integer kind it accepts. Each case is rendered in a
 * test composer, and its text dump is checked before and after recomposition. A button is then
 * clicked to see which callback fired. The callbacks built by f0, f1 and f2 append a tag and their
 * arguments to the shared ran list, which shows clears before each case, while f3 and content
 * render fixed text instead. Nullable slots fall back to defaults, and kinds 17, -1 and
 * Int.MIN_VALUE render the calendar layout.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.compose.m3.DefaultLibraryColors
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.components.TabContent
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.ui.browse.migration.manga.MigrateMangaScreenModel
import eu.kanade.tachiyomi.ui.browse.migration.sources.MigrateSourceScreenModel
import eu.kanade.tachiyomi.ui.browse.source.SourcesScreenModel
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.model.Source

/**
 * Short alias used by every case below.
 */
private typealias L = SourcesScreenLambda2

@RunWith(RobolectricTestRunner::class)
class SourcesScreenLambda2Test {
    /**
     * Callback calls in order; cleared at the start of each shows call, so each assertion sees
     * only the current case.
     */
    private val ran = ArrayList<String>()
    private fun f0(tag: String) = { ran += tag }
    private fun f1(tag: String) = { a: Any? -> ran += "$tag $a" }
    private fun f2(tag: String) = { a: Any?, b: Any? -> ran += "$tag $a $b" }
    /**
     * Three-argument renderer that casts its middle argument to Composer and shows fixed text,
     * ignoring the other two.
     */
    private fun f3(text: String) = { _: Any?, c: Any?, _: Any? -> Text(text, c as Composer) }
    /**
     * Wraps a two-argument renderer in ComposableLambdaImpl for slots that take composable
     * content.
     */
    private fun content(text: String) = ComposableLambdaImpl(0, true, { c: Any?, _: Any? -> Text(text, c as Composer) })
    private val src = Source("Src")
    private val manga = Manga("Title")
    private val pad = PaddingValues(0.dp)
    /**
     * Two tabs showing One or Two; kind 6 with index 1 shows Two, and a null index shows One.
     */
    private val tabs = persistentListOf(
        TabContent(StringResource(android.R.string.copy)) { c, _ -> Text("One", c) },
        TabContent(StringResource(android.R.string.cancel)) { c, _ -> Text("Two", c) },
    )

    /** [callback] shows [expected], recompose() shows it again, a click on [word] runs [result]. */
    private fun shows(callback: L, expected: String, word: String? = null, result: String? = null) = ComposerImpl(RuntimeEnvironment.getApplication()).run {
        // Clearing first keeps records from the previous case out of this case's final check.
        ran.clear()
        callback(this, 0)
        // Dump lines are joined with | so a whole screen compares as one string.
        assertEquals(expected, dump().replace("\n", "|"))
        // Recomposing must reproduce exactly the same dump.
        recompose()
        assertEquals(expected, dump().replace("\n", "|"))
        if (word != null) click(word)
        // With no word and no result, ran must stay empty: rendering alone must not fire any
        // callback.
        assertEquals(listOfNotNull(result), ran)
    }

    @Test
    fun eachKindShowsItsComposableAgainAndAClickRunsItsCallback() {
        // Kind 0: Open passes the source and a null second argument to the two-argument item
        // callback.
        shows(L(src, f2("item"), f1("pin"), f1("hold"), Modifier, 0, 0), "Src|[Open]|[Pin]|[Hold]", "Open", "item $src null")
        shows(L(Library("Lib", "MIT"), DefaultLibraryColors(), "Close", f3("Body"), f0("dismiss"), 0, 1), "Lib|MIT|Body|[Close]", "Close", "dismiss")
        shows(L(f0("up"), "Old", MigrateMangaScreenModel.State(listOf(manga)), f1("item"), f1("cover"), 0), "[Back]|Old|Title|[Migrate]|[Cover]", "Cover", "cover $manga")
        shows(L(MigrateSourceScreenModel.State(listOf(src)), pad, f1("item"), f0("order"), f0("sort"), 0, 3), "[Order]|[Sort]|Src|[Open]", "Sort", "sort")
        shows(L(SourcesScreenModel.State(listOf(src)), pad, f2("item"), f1("pin"), f1("hold"), 0), "Src|[Open]|[Pin]|[Hold]", "Hold", "hold $src")
        shows(L("Title", "Sub", f0("open"), Modifier, content("Row"), 0, 5), "Title|Sub|[Open]|Row", "Open", "open")
        shows(L(StringResource(android.R.string.ok), tabs, 1, "q", f1("search"), 0, 6), "OK|Copy|Cancel|Two|q|[Search]", "Search", "search q")
        // The cast to Any? decides which overload Kotlin picks, since this slot is typed more
        // loosely than a plain lambda.
        shows(L(listOf(manga), pad, f1("cover"), f1("resume"), f1("delete") as Any?, 0, 7), "Title|[Cover]|[Resume]|[Delete]", "Resume", "resume $manga")
        // No kind argument: this constructor takes only the trailing 0 and shows its four
        // renderers in order, with no buttons.
        shows(L(Modifier, f3("Cover"), f3("Start"), f3("End"), f3("Body"), 0), "Cover|Start|End|Body")
        shows(L(f0("cancel"), f0("add"), f0("open"), f0("migrate"), Modifier, 0, 9), "[Cancel]|[Add]|[Open]|[Migrate]", "Migrate", "migrate")
        // The Markdown body shows its image as the 64 dp placeholder square.
        shows(L("v2", "Fixes ![shot](missing.png)", f0("browser"), f0("reject"), f0("accept"), 0, 10), "v2|Fixes|Image shot size(64.0dp, 64.0dp)|[Browser]|[Reject]|[Accept]", "Reject", "reject")
        shows(L("Name", "Sub", ImageVector("edit"), "value", { v: Any?, _: Any? -> ran += "confirm $v" }, 0, 11), "Name|Sub|value|[Confirm]", "Confirm", "confirm value")
        // Clicking 10 passes that option, not the current value 5, to the score callback.
        shows(L("5", f1("score"), persistentListOf("5", "10"), f0("ok"), f0("cancel"), 0), "5|[5]|[10]|[OK]|[Cancel]", "10", "score 10")
        shows(L("Score", content("Body"), f0("ok"), f0("cancel"), f3("Third"), 0, 13), "Score|Body|Third|[OK]|[Cancel]", "Cancel", "cancel")
        // Download passes the chapter list and true to its two-argument callback.
        shows(L(listOf("c1"), f2("bookmark"), f2("read"), f2("download") as Any?, f1("delete"), 0, 14), "c1|[Bookmark]|[Read]|[Download]|[Delete]", "Download", "download [c1] true")
        shows(L(f0("cancel"), FilterList(listOf("Genre")), f0("reset"), f0("filter") as Any?, f1("update"), 0, 15), "Genre|[Reset]|[Update]|[Filter]|[Cancel]", "Filter", "filter")
        // Next passes the month after the shown one to the month callback.
        shows(L(YearMonth.of(2024, 5), persistentMapOf(LocalDate.of(2024, 5, 3) to 2), f1("month"), f1("day"), Modifier, 0, 16), "2024-05|[Previous]|[Next]|[2024-05-03: 2]", "Next", "month 2024-06")
    }

    @Test
    fun aNullInANullableSlotTakesTheDefault() {
        // Null colors and null button text still render, and the button falls back to OK.
        shows(L(Library("Lib", "MIT"), null, null, f3("Body"), f0("dismiss"), 0, 1), "Lib|MIT|Body|[OK]")
        // A null index falls back to the first tab, and a null query drops both the query line and
        // the Search button.
        shows(L(StringResource(android.R.string.ok), tabs, null, null as String?, null, 0, 6), "OK|Copy|Cancel|One")
        // With every slot null, nothing is shown at all.
        shows(L(null as Modifier?, null, null, null, null, 0), "")
        // Null subtitle and icon drop the subtitle line, while the value and Confirm button
        // remain.
        shows(L("Name", null, null, "value", f2("confirm"), 0, 11), "Name|value|[Confirm]")
        // The cast selects the overload whose last slot is a three-argument function; null there
        // removes the Third line.
        shows(L("Score", content("Body"), f0("ok"), f0("cancel"), null as Function3<*, *, *, *>?, 0, 13), "Score|Body|[OK]|[Cancel]")
    }

    @Test
    fun unknownKindsFallThroughToCalendar() {
        // Any kind outside the handled set, including negatives and Int.MIN_VALUE, shows only the
        // calendar's header and navigation when the map is empty.
        for (kind in listOf(17, -1, Int.MIN_VALUE)) {
            shows(L(YearMonth.of(2024, 1), persistentMapOf<Any, Any>(), f1("month"), f1("day"), Modifier, 0, kind), "2024-01|[Previous]|[Next]")
        }
    }
}
