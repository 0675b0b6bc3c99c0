/*
 * Implements a Coil StrongMemoryCache that holds nothing: lookups return null, trimming does
 * nothing, and set passes each bitmap, with its allocated byte size, on to the WeakMemoryCache
 * stored in delegate. The same class also implements Compose fling and spring specs, a key
 * mapping, RecyclerView list and bounds callbacks, window-insets, menu, activity-result and
 * image-target callbacks. Each constructor fixes classId and builds or accepts the one backing
 * object for its role. Methods then read delegate, and three of them (onMenuItemSelected,
 * onMenuModeChange and toString) also branch on classId.
 */
package coil.memory

import android.app.Activity
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.DecelerationRate
import androidx.compose.animation.FlingCalculator
import androidx.compose.animation.platformFlingScrollFriction
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.snapping.ApproachAnimation
import androidx.compose.foundation.gestures.snapping.animateDecay
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.MappedKeys
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen
import androidx.core.util.AtomicFile
import androidx.core.util.Preconditions
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.`FragmentManager$2`
import androidx.paging.HintHandler
import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import androidx.work.WorkQuery

import coil.compose.AsyncImagePainter
import coil.target.Target
import coil.util.allocationByteCountCompat

import com.google.android.gms.dynamite.zzg
import com.google.android.gms.dynamite.zzi

import eu.kanade.tachiyomi.util.view.`ViewExtensionsKt$popupMenu$1`

import io.ktor.http.`URLParserKt$parseQuery$1`

import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One object stands in for many roles. classId records which role a constructor set up, and
 * delegate holds that role's object. Each method casts the delegate to the one type it
 * needs, so a method called on an instance built for another role throws ClassCastException.
 */
class EmptyStrongMemoryCache : MenuBuilder.Callback, FloatDecayAnimationSpec, Animations,
    ApproachAnimation<Float, AnimationVector1D>, KeyMapping, OnApplyWindowInsetsListener, ContentInfoCompat.Compat,
    ActivityResultCallback<ActivityResult>, ListUpdateCallback, ViewBoundsCheck.Callback, Target, StrongMemoryCache {

    // Selects which of the merged implementations this instance acts as.
    @JvmField
    val classId: Int

    /**
     * Every constructor except the role-13 branch of the Int constructor assigns this; the (Any?,
     * Int) constructor stores whatever it is given, null included.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The caller chooses both the role number and the object, and nothing here checks that the two
     * agree, so a mismatch only shows up later as a failed cast.
     */
    constructor(o: Any?, i: Int) {
        classId = i
        delegate = o
    }

    /**
     * Role 6 backs the fling methods getDurationNanos, getTargetValue, getValueFromNanos and
     * getVelocityFromNanos, all of which cast delegate to FlingCalculator.
     */
    constructor(density: Density) {
        classId = 6
        val calculator = FlingCalculator(0)
        calculator.friction = platformFlingScrollFriction
        // The coefficient scales with screen density; at density 2.0 it is 2 × 386.0878 × 160 ×
        // 0.84 ≈ 103780.4, and getTargetValue multiplies it by friction.
        calculator.magicPhysicalCoefficient = density.density * 386.0878f * 160.0f * 0.84f
        delegate = calculator
    }

    /**
     * The role comes from the number alone: 12 gets a SparseArray with initial capacity 10, 13
     * gets no object, 14 gets a version-dependent object, and any other number gets an empty
     * HashSet.
     */
    constructor(i: Int) {
        classId = i
        when (i) {
            12 -> delegate = SparseArray<Any>(10)
            // Role 13 keeps no delegate, so it stays null.
            13 -> {}
            // API 28 and above builds zzg, lower levels build zzi, both with the argument 4.
            14 -> delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) zzg(4) else zzi(4)
            else -> delegate = HashSet<Any>()
        }
    }

    /**
     * Role 18 on API 30 and up wraps the view in Impl30 and also stores it in mView; below API 30
     * a HintHandler is built instead, so methods expecting Impl30 cannot rely on it there.
     */
    constructor(view: View) {
        classId = 18
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = SoftwareKeyboardControllerCompat.Impl30(view, 16)
            impl.mView = view
            delegate = impl
        } else {
            delegate = HintHandler(view, 16)
        }
    }

    /**
     * Also role 18, but always Impl30 with no view, only the given WindowInsetsController.
     */
    constructor(windowInsetsController: WindowInsetsController) {
        classId = 18
        val impl = SoftwareKeyboardControllerCompat.Impl30(null, 16)
        impl.mWindowInsetsController = windowInsetsController
        delegate = impl
    }

    constructor(view: TextView) {
        classId = 20
        Preconditions.checkNotNull(view, "textView cannot be null")
        delegate = EmojiTextViewHelper.SkippingHelper19(view)
    }

    constructor(activity: Activity) {
        classId = 16
        // API 31 and above gets SplashScreen.Impl31, older levels the base Impl.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreen.Impl31(activity) else SplashScreen.Impl(activity)
    }

    constructor(pageFetcherSnapshot: PageFetcherSnapshot) {
        classId = 24
        delegate = pageFetcherSnapshot
    }

    constructor(info: ContentInfo) {
        classId = 17
        delegate = info
    }

    /**
     * Role 7 is a spring spec whose third argument, 0.01, is the visibility threshold; get returns
     * it for any index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        classId = 7
        delegate = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * The encode overloads all write to a Parcel held in delegate, so they need an instance built
     * with a Parcel through the generic constructor.
     */
    fun encode(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    fun encode(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type (0 unspecified, 1 sp, 2 em), then the value unless the unit is unspecified.
    fun encode(textUnit: TextUnit) {
        val type = textUnit.type
        val typeCode = when (type) {
            TextUnitType.Unspecified -> 0
            TextUnitType.Sp -> 1
            TextUnitType.Em -> 2
            else -> 0
        }
        // For 12.sp this writes byte 1 and then float 12.0; for an unspecified unit it writes only
        // byte 0, so a reader must read the byte first to learn whether a float follows.
        encode(typeCode.toByte())
        if (textUnit.type != TextUnitType.Unspecified) {
            encode(textUnit.value)
        }
    }

    /**
     * Always null, so every lookup misses in this cache.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    /**
     * The index is ignored; each call returns the same FloatSpringSpec.
     */
    override fun get(index: Int): FloatAnimationSpec = delegate as FloatSpringSpec

    private fun popupMenuOnMenuModeChange(menu: MenuBuilder) {}

    fun accessHint(viewportHint: ViewportHint) {
        val pageFetcherSnapshot = delegate as PageFetcherSnapshot
        val hintHandler = pageFetcherSnapshot.hintHandler
        // as? yields null for any hint that is not an Access, so modify then receives null while
        // the full hint still goes into the second argument.
        val access = viewportHint as? ViewportHint.Access
        (hintHandler.state as WorkQuery.Builder).modify(access, `URLParserKt$parseQuery$1`(viewportHint, 22))
    }

    /**
     * Starts a decay from value 0 at the given velocity with offset as the target, using the decay
     * spec in delegate and reporting each frame's step through onAnimationStep.
     */
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> {
        @Suppress("UNCHECKED_CAST")
        return scope.animateDecay(
            offset,
            AnimationState(initialValue = 0.0f, initialVelocity = velocity),
            delegate as DecayAnimationSpecImpl<Float>,
            onAnimationStep,
        )
    }

    /**
     * A threshold of 0 lets the decay run until the fling itself ends rather than stopping at a
     * minimum speed.
     */
    override val absVelocityThreshold: Float
        get() = 0.0f

    override fun getChildAt(index: Int): View? = (delegate as RecyclerView.LayoutManager).getChildAt(index)

    /**
     * The end edge includes the decoration and the right margin; view must carry
     * RecyclerView.LayoutParams or the cast fails.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    /**
     * The start edge subtracts the margin, so a decorated left of 40 with a left margin of 8 gives
     * 32.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * getClip, getFlags, getSource and getWrapped all read the platform ContentInfo that the
     * role-17 constructor stores.
     */
    override fun getClip(): ClipData = (delegate as ContentInfo).clip

    /**
     * The exponent gives seconds, ×1000 gives milliseconds, truncation to Long drops the fraction,
     * and ×1,000,000 gives nanoseconds; an exponent of 0.5 gives 500 ms, then 500,000,000 ns, so
     * the result is always a whole number of milliseconds.
     */
    override fun getDurationNanos(initialVelocity: Float): Long {
        val flingCalculator = delegate as FlingCalculator
        return (Math.exp(flingCalculator.getSplineDeceleration(initialVelocity) / (DecelerationRate - 1.0)) * 1000.0)
            .toLong() * 1000000L
    }

    override fun getFlags(): Int = (delegate as ContentInfo).flags

    /**
     * With width 1080 and right padding 24 the parent end is 1056; together with getParentStart
     * this bounds the area that child start and end are compared against.
     */
    override fun getParentEnd(): Int {
        val layoutManager = delegate as RecyclerView.LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    override fun getParentStart(): Int = (delegate as RecyclerView.LayoutManager).paddingLeft

    override fun getSource(): Int = (delegate as ContentInfo).source

    /**
     * Distance depends only on speed; signum restores direction, so a negative velocity moves
     * toward smaller values and a velocity of 0 returns initialValue unchanged.
     */
    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val flingCalculator = delegate as FlingCalculator
        val splineDeceleration = flingCalculator.getSplineDeceleration(initialVelocity)
        val decelerationRate = DecelerationRate.toDouble()
        val coefficient = (flingCalculator.friction * flingCalculator.magicPhysicalCoefficient).toDouble()
        val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Integer division truncates play time to whole milliseconds; 150 ms into a 300 ms fling gives
     * progress 0.5, and a zero duration gives progress 1 so the full distance applies at once.
     */
    override fun getValueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        return Math.signum(flingInfo.initialVelocity) * flingInfo.distance *
            AndroidFlingSpline.flingPosition(progress).distanceCoefficient + initialValue
    }

    /**
     * Distance times the velocity coefficient, divided by the duration in milliseconds, is a rate
     * per millisecond; ×1000 turns it into a rate per second.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val flingResult = AndroidFlingSpline.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(flingInfo.initialVelocity) * flingResult.velocityCoefficient * flingInfo.distance /
            duration * 1000.0f
    }

    override fun getWrapped(): ContentInfo = delegate as ContentInfo

    // Returns the command code for the key event, or 0 when it maps to no command.
    override fun map(event: KeyEvent): Int {
        @Suppress("UNCHECKED_CAST")
        val isShortcutModifierPressed = delegate as (KeyEvent) -> Boolean
        val nativeEvent = event.nativeKeyEvent
        // The block is skipped only when both the shortcut modifier and Shift are held; in that
        // case only Z maps to a command.
        if (!isShortcutModifierPressed(event) || !nativeEvent.isShiftPressed) {
            // With the shortcut modifier held, any key outside this table returns 0 and never
            // reaches the navigation tables below.
            if (isShortcutModifierPressed(event)) {
                return when (event.key) {
                    MappedKeys.C, MappedKeys.Insert -> 17
                    MappedKeys.V -> 18
                    MappedKeys.X -> 19
                    MappedKeys.A -> 26
                    MappedKeys.Y -> 47
                    MappedKeys.Z -> 46
                    else -> 0
                }
            }
            // Ctrl without the shortcut modifier maps to nothing.
            if (nativeEvent.isCtrlPressed) {
                return 0
            }
            if (nativeEvent.isShiftPressed) {
                return when (Key(nativeEvent.keyCode)) {
                    MappedKeys.DirectionLeft -> 27
                    MappedKeys.DirectionRight -> 28
                    MappedKeys.DirectionUp -> 29
                    MappedKeys.DirectionDown -> 30
                    MappedKeys.PageUp -> 31
                    MappedKeys.PageDown -> 32
                    MappedKeys.MoveHome -> 39
                    MappedKeys.MoveEnd -> 40
                    // Shift+Insert gives 18, the same code as shortcut+V.
                    MappedKeys.Insert -> 18
                    else -> 0
                }
            }
            return when (Key(nativeEvent.keyCode)) {
                MappedKeys.DirectionLeft -> 1
                MappedKeys.DirectionRight -> 2
                MappedKeys.DirectionUp -> 11
                MappedKeys.DirectionDown -> 12
                MappedKeys.PageUp -> 13
                MappedKeys.PageDown -> 14
                MappedKeys.MoveHome -> 7
                MappedKeys.MoveEnd -> 8
                MappedKeys.Enter -> 44
                MappedKeys.Backspace -> 20
                MappedKeys.Delete -> 21
                MappedKeys.Paste -> 18
                MappedKeys.Cut -> 19
                MappedKeys.Copy -> 17
                MappedKeys.Tab -> 45
                else -> 0
            }
        }
        return if (Key(nativeEvent.keyCode) == MappedKeys.Z) 47 else 0
    }

    fun noteStateNotSaved() {
        (delegate as FragmentActivity.HostCallbacks).mFragmentManager.noteStateNotSaved()
    }

    /**
     * Results are matched to launches in first-in, first-out order through pollFirst; when the
     * queue is empty or the fragment is gone, only a warning is logged and the result is dropped.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragmentManager = delegate as FragmentManager
        val info = fragmentManager.mLaunchedFragments.pollFirst()
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val fragmentStore = fragmentManager.mFragmentStore
            val who = info.mWho
            val fragment = fragmentStore.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                fragment.onActivityResult(info.mRequestCode, result.resultCode, result.data)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = delegate as CoordinatorLayout
        // Objects.equals also handles null, so the first call, or a call with changed insets,
        // updates the stored insets; identical insets skip all work.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets
            val drawStatusBarBackground = insets.systemWindowInsetTop > 0
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
            // Drawing is skipped only when there is neither a status-bar background (top inset of
            // 0) nor a view background.
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
            val impl = insets.mImpl
            if (!impl.isConsumed) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior != null &&
                        impl.isConsumed
                    ) {
                        break
                    }
                }
            }
            // Layout is requested only when the insets changed, and the insets are returned
            // unchanged in every case.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * The four ListUpdateCallback methods forward positions and counts unchanged to the adapter's
     * matching notify call, so list diffs turn into item-level adapter updates.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (delegate as RecyclerView.Adapter<*>).notifyItemRangeChanged(position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        (delegate as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, count)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (classId) {
            3 -> {
                val listener = (delegate as ActionMenuView).mOnMenuItemClickListener
                if (listener != null) {
                    // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or
                    // removed during dispatch do not break the loop; the first listener that
                    // reports the item handled ends it with true.
                    val iterator = ((listener.holder as Toolbar).mMenuHostHelper.listener as CopyOnWriteArrayList<*>)
                        .iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as `FragmentManager$2`).`this$0`.dispatchOptionsItemSelected()) {
                            return true
                        }
                    }
                }
                false
            }
            else -> {
                // Any role other than 3 reads a listener through the delegate and returns true
                // whenever one is present, after invoking it with the item.
                val popupMenuListener = (delegate as AtomicFile).mLegacyBackupName as `ViewExtensionsKt$popupMenu$1`?
                if (popupMenuListener != null) {
                    popupMenuListener.`$onMenuItemClick`.invoke(item)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Only role 3 forwards mode changes; other roles ignore them.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (classId) {
            3 -> (delegate as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
            else -> {}
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (delegate as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        (delegate as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, count)
    }

    /**
     * Moves the painter to Loading, turning the placeholder drawable into a painter or passing
     * null when there is none.
     */
    override fun onStart(placeholder: Drawable?) {
        val painter = delegate as AsyncImagePainter
        painter.updateState(AsyncImagePainter.State.Loading(placeholder?.let { painter.toPainter(it) }))
    }

    fun removeViewAt(index: Int) {
        val recyclerView = delegate as RecyclerView
        val child = recyclerView.getChildAt(index)
        // Detach callbacks run and any animation is cleared while the child is still in the view
        // tree; with no child at that index they are skipped, but removeViewAt is still called.
        if (child != null) {
            recyclerView.dispatchChildDetached(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // The byte count, such as 40,000 for a 100 by 100 ARGB_8888 bitmap that was not reused, is
        // passed along so the weak cache receives the entry with its size while this cache keeps
        // nothing.
        val size = bitmap.allocationByteCountCompat
        (delegate as WeakMemoryCache).set(key, bitmap, extras, size)
    }

    override fun toString(): String = when (classId) {
        // Only role 17 wraps the platform ContentInfo's own text; every other role uses the
        // default Object text.
        17 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
        else -> super.toString()
    }

    /**
     * There is nothing to release, since nothing is stored here.
     */
    override fun trimMemory(level: Int) {}

    companion object {
        /**
         * Volatile makes a write from one thread visible to readers on others; this class itself
         * never assigns it.
         */
        @JvmField
        @Volatile
        var INSTANCE: EmptyStrongMemoryCache? = null
    }
}
