// Stand-in for AndroidX core view: insets over android WindowInsets, ContentInfoCompat.Compat,
// the keyboard controller, and the menu host's provider list.
package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.util.concurrent.CopyOnWriteArrayList

data class WindowInsetsCompat(private val insets: WindowInsets) {
    @JvmField val mImpl = Impl(insets)
    @Suppress("DEPRECATION")
    val systemWindowInsetTop get() = insets.systemWindowInsetTop

    class Impl(private val insets: WindowInsets) {
        val isConsumed get() = insets.isConsumed
    }
}

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

class ContentInfoCompat {
    interface Compat {
        fun getWrapped(): ContentInfo?
        fun getClip(): ClipData
        fun getFlags(): Int
        fun getSource(): Int
    }
}

class SoftwareKeyboardControllerCompat {
    /**
     * The id argument is ignored here, while the library's Impl30 takes only a View or a
     * WindowInsetsController.
     */
    class Impl30(@JvmField var mView: View?, id: Int) {
        @JvmField var mWindowInsetsController: WindowInsetsController? = null
    }
}

class MenuHostHelper {
    @JvmField val listener = CopyOnWriteArrayList<Any>()
}
