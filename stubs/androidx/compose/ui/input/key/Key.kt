// Stand-in for Compose's key input: Key holds an Android key code, KeyEvent wraps the Android event.
package androidx.compose.ui.input.key

data class Key(val keyCode: Int)

class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

val KeyEvent.key get() = Key(nativeKeyEvent.keyCode)
