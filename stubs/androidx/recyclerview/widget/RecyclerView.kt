// Stand-in for AndroidX RecyclerView: the view, adapter change notices, layout manager bounds,
// ListUpdateCallback and ViewBoundsCheck.Callback.
package androidx.recyclerview.widget

import android.content.Context
import android.database.Observable
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface ListUpdateCallback {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
    fun onMoved(fromPosition: Int, toPosition: Int)
    fun onChanged(position: Int, count: Int, payload: Any?)
}

class ViewBoundsCheck {
    interface Callback {
        fun getChildAt(index: Int): View?
        fun getParentStart(): Int
        fun getParentEnd(): Int
        fun getChildStart(view: View): Int
        fun getChildEnd(view: View): Int
    }
}

open class RecyclerView(context: Context) : ViewGroup(context) {
    /**
     * In this stub layout does nothing, unlike RecyclerView, which positions its children through
     * its layout manager.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
    open fun onChildDetachedFromWindow(child: View) {}
    /**
     * Only onChildDetachedFromWindow runs here, while RecyclerView also notifies the adapter and
     * child-attach listeners.
     */
    fun dispatchChildDetached(child: View) = onChildDetachedFromWindow(child)

    abstract class AdapterDataObserver {
        open fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {}
        open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}
        open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
        open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {}
    }

    abstract class Adapter<VH> : Observable<AdapterDataObserver>() {
        /**
         * Observers hear changes first to last here, while RecyclerView's observable notifies them
         * from last to first.
         */
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            mObservers.forEach { it.onItemRangeChanged(positionStart, itemCount, payload) }
        fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) =
            mObservers.forEach { it.onItemRangeInserted(positionStart, itemCount) }
        fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) =
            mObservers.forEach { it.onItemRangeRemoved(positionStart, itemCount) }
        fun notifyItemMoved(fromPosition: Int, toPosition: Int) = mObservers.forEach { it.onItemRangeMoved(fromPosition, toPosition, 1) }
    }

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        @JvmField val mDecorInsets = Rect()
    }

    abstract class LayoutManager {
        @JvmField var mRecyclerView: RecyclerView? = null
        val width get() = mRecyclerView?.width ?: 0
        val paddingLeft get() = mRecyclerView?.paddingLeft ?: 0
        val paddingRight get() = mRecyclerView?.paddingRight ?: 0
        fun getChildAt(index: Int): View? = mRecyclerView?.getChildAt(index)
        fun getDecoratedLeft(child: View) = child.left - (child.layoutParams as LayoutParams).mDecorInsets.left
        fun getDecoratedRight(child: View) = child.right + (child.layoutParams as LayoutParams).mDecorInsets.right
    }
}
