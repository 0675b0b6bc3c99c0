/*
 * Writes a fixed value into a shared MutableState when invoked, and classId chooses the value.
 * Most ids store true or false. Id 4 stores an empty TextFieldValue, id 18 flips the current
 * value, and any unlisted id stores true.
 */
package eu.kanade.presentation.track

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Shared state-toggling callback; [classId] selects which value is written to [state].
 */
class TrackerSearchStateLambda(
    val state: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = false
            // After this id runs, the state holds a TextFieldValue rather than a Boolean.
            4 -> state.value = TextFieldValue()
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = true
            // The state must already hold a non-null Boolean or the cast throws; true becomes
            // false, and false becomes true.
            18 -> state.value = !(state.value as Boolean)
            19 -> state.value = false
            else -> state.value = true
        }
    }
}
