/*
 * Runs rows of TrackerSearchMenuLambda through check from TrackerSearchContentLambdaTest. Each row
 * lists the callback, the expected dump, an optional click word and the expected last hit. Boolean
 * flags choose between two labels, such as On and Off or long and short, and null slots drop or
 * replace lines. Two callbacks are built with arguments of the wrong types for their kind; they
 * construct without error but throw ClassCastException when invoked.
 */
package eu.kanade.presentation.track

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.track.Tracker
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.source.model.Source

@RunWith(RobolectricTestRunner::class)
class TrackerSearchMenuLambdaTest {
    private val hits = ArrayList<Any?>()
    private fun on(tag: String) = { hits += tag; Unit }
    private val src = Source("Src")
    private val tracker = Tracker("AniList")

    /**
     * Destructures each row by position; word stays nullable so rows without a click skip it.
     */
    private fun table(vararg rows: List<Any?>) =
        rows.forEach { (cb, shown, word, hit) -> check(cb as TrackerSearchMenuLambda, shown as String, word as String?, hits, hit) }

    @Test
    fun kinds() = table(
        listOf(TrackerSearchMenuLambda(true, on("close"), on("copy"), on("open"), 0), "[Copy]\n[Open]\n[Close]", "Copy", "copy"),
        listOf(TrackerSearchMenuLambda("en", true, { s: String -> hits += s }, Modifier, 0, 1), "en\n[On]", "On", "en"),
        listOf(TrackerSearchMenuLambda(src, false, { s: Source -> hits += s }, Modifier, 0, 2), "Src\n[Off]", "Off", src),
        listOf(TrackerSearchMenuLambda({ c: Composer?, _: Int -> Text("Asc", c!!) }, true, Modifier, on("r"), 0, 3), "Asc\n[On]", "On", "r"),
        listOf(TrackerSearchMenuLambda("one", false, PaddingValues(4.dp), on("global"), 0, 4), "one\n[Search]", "Search", "global"),
        listOf(TrackerSearchMenuLambda("long", "short", true, Modifier, 0), "long", null, null),
        listOf(TrackerSearchMenuLambda("long", "short", false, Modifier, 0), "short", null, null),
        listOf(TrackerSearchMenuLambda(Modifier, tracker, true, on("login"), 0), "AniList\n[On]", "On", "login"),
        listOf(TrackerSearchMenuLambda("Next", "Ch. 2", "Group", true, 0), "Next\nCh. 2\nGroup\nDownloaded", null, null),
    )

    @Test
    fun nullSlotsTakeTheDefault() = table(
        listOf(TrackerSearchMenuLambda(null, true, PaddingValues(4.dp), on("global"), 0, 4), "No matches", null, null),
        listOf(TrackerSearchMenuLambda(Modifier, tracker, false, null, 0), "AniList\nOff", null, null),
        listOf(TrackerSearchMenuLambda("Next", "Ch. 2", null, false, 0), "Next\nCh. 2", null, null),
    )

    @Test
    fun wrongLayoutThrowsOnInvokeNotOnBuild() = listOf(
        TrackerSearchMenuLambda("en", true, { _: String -> }, Modifier, 0, 2),
        TrackerSearchMenuLambda("en", true, Modifier, on("x"), 0, 9),
    ).forEach { cb -> assertThrows(ClassCastException::class.java) { cb(ComposerImpl(RuntimeEnvironment.getApplication()), 0) } }
}
