// Stand-in for AndroidX CoordinatorLayout: a ViewGroup keeping its last insets and status bar flag.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.WindowInsetsCompat

class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var mLastInsets: WindowInsetsCompat? = null
    @JvmField var mDrawStatusBarBackground = false

    /**
     * Empty here, so children are never placed; AndroidX's CoordinatorLayout positions them,
     * consulting their behaviors.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    // Children carry the layout's own LayoutParams.
    override fun generateDefaultLayoutParams() = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)
    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = LayoutParams(p)
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams && super.checkLayoutParams(p)

    class LayoutParams : MarginLayoutParams {
        @JvmField var mBehavior: Any? = null

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
