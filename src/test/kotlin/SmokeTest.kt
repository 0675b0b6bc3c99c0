import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.mutableStateOf
import eu.kanade.presentation.track.TrackerSearchStateLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun toggles() {
        val state = mutableStateOf<Any?>(true)
        TrackerSearchStateLambda(state, 18)()
        assertEquals(false, state.value)
        ComposerImpl(RuntimeEnvironment.getApplication())
    }
}
