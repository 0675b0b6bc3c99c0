/*
 * Defines check, which TrackerSearchMenuLambdaTest in this package also uses, and applies it to
 * TrackerSearchContentLambda in three kinds plus an unknown one. check dumps the composer before
 * and after recomposition and compares each dump with a newline-joined expectation. After a click
 * it compares only the last entry of the hits list, so the callbacks must append to that same
 * list.
 */
package eu.kanade.presentation.track

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.tachiyomi.data.track.model.TrackSearch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Shows [cb], checks [shown] before and after recompose(), then clicks [word] and checks the last hit. */
internal fun check(cb: (Composer, Int) -> Unit, shown: String, word: String?, hits: List<Any?>, hit: Any?) {
    val c = ComposerImpl(RuntimeEnvironment.getApplication())
    cb(c, 0)
    assertEquals(shown, c.dump())
    c.recompose()
    assertEquals(shown, c.dump())
    // Only the last hit is checked, so entries left by earlier rows in a shared list do not
    // matter.
    if (word != null) c.click(word).also { assertEquals(hit, hits.last()) }
}

@RunWith(RobolectricTestRunner::class)
class TrackerSearchContentLambdaTest {
    private val hits = ArrayList<Any?>()
    private fun on(tag: String) = { hits += tag; Unit }
    /**
     * Renderer for the theme slot: a Go button whose click records go.
     */
    private val theme = { c: Composer, _: Int -> TextButton(on("go"), "Go", c) }

    @Test
    fun kinds() {
        listOf(
            listOf(TrackerSearchContentLambda(TrackSearch("Berserk"), true, on("pick"), 0, 0), "[Berserk]\nSelected", "Berserk", "pick"),
            listOf(TrackerSearchContentLambda(false, on("no"), { a: Boolean, b: Boolean -> hits.add(listOf(a, b)); Unit }, 0), "[Remove]\n[Delete]\n[Cancel]", "Delete", listOf(true, true)),
            listOf(TrackerSearchContentLambda(AppTheme.DEFAULT, false, theme, 0, 2), "[Go]", "Go", "go"),
        ).forEach { (cb, shown, word, hit) -> check(cb as TrackerSearchContentLambda, shown as String, word as String, hits, hit) }
    }

    @Test
    fun unknownKindShowsTheTheme() = check(TrackerSearchContentLambda(AppTheme.MONET, true, theme, 0, 9), "[Go]", "Go", hits, "go")
}
