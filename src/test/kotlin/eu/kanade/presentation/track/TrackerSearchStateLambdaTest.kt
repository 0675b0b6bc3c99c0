/*
 * Checks that invoking TrackerSearchStateLambda writes a fixed value, chosen by id, into its
 * MutableState: true, false or an empty TextFieldValue. Id 18 instead toggles the current Boolean.
 * Each write case starts from a query value, so any write is visible.
 */
package eu.kanade.presentation.track

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackerSearchStateLambdaTest {
    @Test
    fun writesTheValueOfItsId() {
        // Id 99 writes true, just as ids 0 and 17 do.
        for ((id, expected) in listOf(0 to true, 1 to false, 4 to TextFieldValue(), 17 to true, 19 to false, 99 to true)) {
            val state = mutableStateOf<Any?>(TextFieldValue("query"))
            TrackerSearchStateLambda(state, id)()
            assertEquals("id $id", expected, state.value)
        }
    }

    @Test
    fun id18FlipsTheCurrentValue() {
        val state = mutableStateOf<Any?>(true)
        val toggle = TrackerSearchStateLambda(state, 18)
        toggle()
        assertEquals(false, state.value)
        toggle()
        assertEquals(true, state.value)
    }
}
