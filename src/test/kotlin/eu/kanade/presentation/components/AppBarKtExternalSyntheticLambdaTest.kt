/*
 * Table-drives the AppBarKtExternalSyntheticLambda0, 10 and 11 classes. Each R row holds a built
 * callback, the expected shown strings joined with |, an optional button word and the log entry
 * its click must leave. run renders each row in a fresh composer and checks the output before and
 * after recomposition, then clears log, clicks and compares. Later tests repeat cases with a
 * nonzero default argument or null slots and expect shorter output. Kind 99 gives the same output
 * as the highest kind of each class.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.StringResource
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0 as L0
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda10 as L10
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda11 as L11
import eu.kanade.tachiyomi.data.track.Tracker
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.presentation.core.screens.EmptyScreenAction
import java.time.Instant
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppBarKtExternalSyntheticLambdaTest {
    /**
     * logged defaults to word because on(tag) logs the tag it was built with, which the rows set
     * equal to the button's word; a row passes null when its click must log nothing.
     */
    private class R(val cb: (Any?, Any?) -> Any?, val shown: String, val word: String? = null, val logged: String? = word)

    private val log = ArrayList<String>()
    private fun on(tag: String): () -> Unit = { log += tag }
    /**
     * row builds a three-argument renderer and body a ComposableLambdaImpl; both cast the Composer
     * argument and show fixed text.
     */
    private fun row(s: String) = { _: Any?, c: Any?, _: Any? -> Text(s, c as Composer) }
    private fun body(s: String) = ComposableLambdaImpl(0, false, { c: Any?, _: Any? -> Text(s, c as Composer) })
    private val ok = StringResource(android.R.string.ok)
    /**
     * createOutline throws, so any row using this shape passes only if rendering never asks it for
     * an outline.
     */
    private val shape = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = error("unused")
    }

    private fun run(vararg rows: R) = rows.forEach { r ->
        val c = ComposerImpl(RuntimeEnvironment.getApplication())
        r.cb(c, 0)
        assertEquals(r.shown, c.shown.joinToString("|"))
        c.recompose()
        assertEquals(r.shown, c.shown.joinToString("|"))
        // Only rows with a word click. log is cleared first so entries from rendering do not
        // count, and listOfNotNull turns a null logged into an empty expectation.
        r.word?.let { log.clear(); c.click(it); assertEquals(listOfNotNull(r.logged), log) }
    }

    @Test
    fun lambda0ShowsEachKind() = run(
        R(L0("T", Modifier, "S", 0, 0, 0), "T|S"),
        R(L0("Ext", Modifier, row("act"), 0, 0, 1), "Ext|act"),
        R(L0("q", on("Search"), Modifier, 0, 0, 2), "q|[Search]", "Search"),
        R(L0(Modifier, 2, PaddingValuesImpl(0.dp, 0.dp, 0.dp, 0.dp), { s: LazyGridScope -> s.item(body("a")); s.item(body("b")) }, 0), "a|b"),
        R(L0(3, on("None"), on("All"), on("Invert"), 0, 4), "3|[None]|[All]|[Invert]", "All"),
        R(L0(7, Instant.EPOCH, on("Cancel"), { v: Any? -> log += "set$v" }, 0, 5), "7|1970-01-01T00:00:00Z|[Cancel]|[OK]", "OK", "set7"),
        R(L0(-40, 0x336699, BlendMode.Multiply, Modifier, 0, 6), "-40|336699|Multiply"),
        R(L0(on("Close"), on("Default"), body("modes"), 0, 0, 7), "modes|[Close]|[Default]", "Default"),
        R(L0(AppTheme.MONET, true, body("app"), 0, 0, 8), "MONET|AMOLED|app"),
        R(L0(LocalDate.of(2024, 5, 6), 6, on("6"), Modifier, 0), "2024-05-06|[6]", "6"),
        R(L0(Modifier, shape, row("badge"), 0, 0), "badge"),
        R(L0(LazyItemScopeImpl(), ok, body("card"), 0, 0, 11), "OK|card"),
        R(L0("Pick", arrayOf<Any?>("a", "b"), 1, { i: Any? -> log += "sel$i" }, 0), "Pick|b|[a]|[b]", "a", "sel0"),
        R(L0(StringResource(android.R.string.copy), Modifier, persistentListOf(EmptyScreenAction(ok, on("OK"))), 0, 0, 13), "Copy|[OK]", "OK"),
        R(L0("Nothing", Modifier, null, 0, 0, 14), "Nothing"),
    )

    /**
     * Builds an L10 with a fixed title and renderers. A zero counter gives the normal bar and a
     * nonzero one the action-mode bar, and default goes in the last argument.
     */
    private fun appBar(subtitle: String?, navigateUp: (() -> Unit)?, counter: Int, default: Int) = L10(
        "T", Modifier, null, subtitle, navigateUp, null, row("act"), counter, on("Cancel"), row("mode"), null, 0, 0, default,
    )

    @Test
    fun lambda10ShowsTheBarAndTheActionMode() = run(
        R(appBar("S", on("Up"), 0, 0), "[Up]|ArrowBack|T|S|act", "Up"),
        R(appBar("S", on("Up"), 2, 0), "2|[Cancel]|mode", "Cancel"),
    )

    @Test
    fun lambda11ShowsEachKind() = run(
        R(L11(ImageVector("Close"), Modifier, 0, 0, 0), "Close"),
        R(L11(ok, Modifier, 0, 0, 1), "OK"),
        R(L11(Tracker("Trk"), on("Open"), 0, 0, 2), "Trk|[Open]", "Open"),
        R(L11("Group", Modifier, 0, 0, 3), "Group"),
        R(L11("Tab", 5, 0, 0, 4), "Tab|5"),
    )

    @Test
    fun setDefaultBitsTakeTheDefaults() = run(
        R(L0("T", Modifier, "S", 0, 4, 0), "T"),
        R(L0("Ext", Modifier, row("act"), 0, 4, 1), "Ext"),
        R(L0(on("Close"), on("Default"), body("modes"), 0, 2, 7), "modes|[Close]"),
        R(L0(AppTheme.MONET, true, body("app"), 0, 3, 8), "DEFAULT|app"),
        R(L0(LazyItemScopeImpl(), ok, body("card"), 0, 1, 11), "card"),
        R(L0("Nothing", Modifier, persistentListOf(EmptyScreenAction(ok, on("OK"))), 0, 4, 14), "Nothing"),
        R(appBar("S", on("Up"), 0, 0x58), "T"),
        R(appBar("S", on("Up"), 2, 0x80), "[Up]|ArrowBack|T|S|act"),
        R(appBar("S", null, 2, 0x300), "2|[Cancel]", "Cancel", null),
        R(L11(ImageVector("Close"), Modifier, 0, 2, 0), "ArrowBack"),
        R(L11(Tracker("Trk"), on("Open"), 0, 2, 2), "Trk"),
        R(L11("Tab", 5, 0, 2, 4), "Tab"),
    )

    @Test
    fun nullSlotsTakeTheDefaults() = run(
        R(L0(7, null, on("Cancel"), null, 0, 5), "7|[Cancel]"),
        R(L0(-40, null, BlendMode.Multiply, Modifier, 0, 6), "-40"),
        R(L0(-40, 0x336699, null, Modifier, 0, 6), "-40|336699|SrcOver"),
        R(L0(null, null, body("app"), 0, 0, 8), "DEFAULT|app"),
        R(L0(LazyItemScopeImpl(), null, body("card"), 0, 0, 11), "card"),
        R(appBar(null, null, 0, 0), "T|act"),
        R(L11(null, Modifier, 0, 0, 0), "ArrowBack"),
        R(L11(Tracker("Trk"), null, 0, 0, 2), "Trk"),
        R(L11("Tab", null, 0, 0, 4), "Tab"),
    )

    @Test
    fun unknownKindsFallThrough() = run(
        R(L0("Nothing", Modifier, null, 0, 0, 99), "Nothing"),
        R(L11("Tab", 5, 0, 0, 99), "Tab|5"),
    )
}
