// Stand-in for Compose's text key mapping and the keys it maps.
package androidx.compose.foundation.text

import android.view.KeyEvent as K
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

fun interface KeyMapping {
    /**
     * Returns an Int here, whereas Compose's KeyMapping returns a nullable KeyCommand.
     */
    fun map(event: KeyEvent): Int
}

object MappedKeys {
    val A = Key(K.KEYCODE_A)
    val C = Key(K.KEYCODE_C)
    val V = Key(K.KEYCODE_V)
    val X = Key(K.KEYCODE_X)
    val Y = Key(K.KEYCODE_Y)
    val Z = Key(K.KEYCODE_Z)
    val Insert = Key(K.KEYCODE_INSERT)
    val DirectionLeft = Key(K.KEYCODE_DPAD_LEFT)
    val DirectionRight = Key(K.KEYCODE_DPAD_RIGHT)
    val DirectionUp = Key(K.KEYCODE_DPAD_UP)
    val DirectionDown = Key(K.KEYCODE_DPAD_DOWN)
    val PageUp = Key(K.KEYCODE_PAGE_UP)
    val PageDown = Key(K.KEYCODE_PAGE_DOWN)
    val MoveHome = Key(K.KEYCODE_MOVE_HOME)
    val MoveEnd = Key(K.KEYCODE_MOVE_END)
    val Enter = Key(K.KEYCODE_ENTER)
    val Backspace = Key(K.KEYCODE_DEL)
    val Delete = Key(K.KEYCODE_FORWARD_DEL)
    val Paste = Key(K.KEYCODE_PASTE)
    val Cut = Key(K.KEYCODE_CUT)
    val Copy = Key(K.KEYCODE_COPY)
    val Tab = Key(K.KEYCODE_TAB)
}
