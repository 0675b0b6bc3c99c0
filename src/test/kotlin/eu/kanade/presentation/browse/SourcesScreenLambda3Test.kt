/*
 * Renders SourcesScreenLambda3 for several kinds and checks that, after a recomposition, the only
 * text shown is the string passed in. Kinds 0 to 2 get a Modifier, while 3, -1 and Int.MAX_VALUE
 * get null, which must not change the output.
 */
package eu.kanade.presentation.browse

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SourcesScreenLambda3Test {
    private fun showsAgain(kind: Int, modifier: Modifier?) = ComposerImpl(RuntimeEnvironment.getApplication()).run {
        SourcesScreenLambda3("English $kind", modifier, 6, kind)(this, 0)
        recompose()
        assertEquals(listOf("English $kind"), shown)
    }

    @Test
    fun eachKindShowsItsTextAgain() = listOf(0, 1, 2).forEach { showsAgain(it, Modifier) }

    @Test
    fun otherKindsAndANullModifierShowChapterHeaderText() = listOf(3, -1, Int.MAX_VALUE).forEach { showsAgain(it, null) }
}
