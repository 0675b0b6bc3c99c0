// Stand-in for AndroidX CoordinatorLayout: a ViewGroup keeping its last insets and status bar flag.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var mLastInsets: WindowInsetsCompat? = null
    @JvmField var mDrawStatusBarBackground = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        @JvmField var mBehavior: Any? = null
    }
}
