/*
 * Drives EmptyStrongMemoryCache, imported as Cache, through its many constructors under
 * Robolectric; some forms also take a trailing number. Each test builds one form and checks the
 * calls it answers. These range from image caching and fling physics to key mapping, parcels,
 * window insets, fragment results, list updates, menus, content info, paging hints and the
 * delegates chosen per argument.
 */
package coil.memory

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.util.SparseArray
import android.view.*
import android.view.KeyEvent.*
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.*
import androidx.compose.animation.core.*
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.unit.*
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen
import androidx.core.util.AtomicFile
import androidx.core.view.*
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.fragment.app.*
import androidx.paging.*
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkQuery
import coil.compose.AsyncImagePainter
import coil.memory.EmptyStrongMemoryCache as Cache
import com.google.android.gms.dynamite.zzg
import eu.kanade.tachiyomi.util.view.`ViewExtensionsKt$popupMenu$1`
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.*
import kotlin.math.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EmptyStrongMemoryCacheTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun strongCacheHandsBitmapsOn() {
        val seen = mutableListOf<Any>()
        val cache = Cache(object : WeakMemoryCache {
            override fun get(key: MemoryCache.Key): MemoryCache.Value? = null
            override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
                seen.addAll(listOf(key, bitmap, extras, size))
            }
            override fun trimMemory(level: Int) { seen += level }
        }, 0)
        val (key, bitmap) = MemoryCache.Key("k") to Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        // set forwards key, bitmap and extras with the bitmap's size in bytes: 4 × 3 pixels × 4
        // bytes for ARGB_8888 is 48.
        cache.set(key, bitmap, mapOf("a" to 1))
        // trimMemory is not forwarded, since 80 never reaches seen.
        cache.trimMemory(80)
        assertNull(cache.get(key))
        assertEquals(listOf(key, bitmap, mapOf("a" to 1), 48), seen)
    }

    @Test
    fun targetStart() {
        val painter = AsyncImagePainter()
        val shape = ShapeDrawable().apply { intrinsicWidth = 4; intrinsicHeight = 6 }
        // A shape with a 4×6 intrinsic size keeps that size. A ColorDrawable, whose intrinsic size
        // is -1, gives Size.Unspecified, and null leaves Loading with no painter.
        for ((drawable, size) in listOf(shape to Size(4f, 6f), ColorDrawable() to Size.Unspecified, null to null)) {
            Cache(painter, 0).onStart(drawable)
            assertTrue(painter.state is AsyncImagePainter.State.Loading)
            assertEquals(size, painter.state.painter?.intrinsicSize)
        }
    }

    @Test
    fun flingDecay() {
        val fling = Cache(Density(2f))
        val v = 2000f
        // The expected values rebuild the spline fling from the start speed. l is a log of the
        // scaled speed, the distance is coefficient·e^(rate/(rate−1)·l), and the duration is
        // e^(l/(rate−1)) seconds, cut to whole milliseconds before becoming nanos.
        val coefficient = ViewConfiguration.getScrollFriction() * 2f * 386.0878f * 160f * 0.84f
        val (l, rate) = ln(0.35 * v / coefficient) to ln(0.78) / ln(0.9)
        val distance = (coefficient * exp(rate / (rate - 1) * l)).toFloat()
        val nanos = (exp(l / (rate - 1)) * 1000).toLong() * 1_000_000
        assertEquals(0f, fling.absVelocityThreshold)
        // Duration ignores the sign of the velocity, and the target lies the full distance from 10
        // in the fling's direction.
        assertEquals(nanos, fling.getDurationNanos(-v))
        assertEquals(10f - distance, fling.getTargetValue(10f, -v), 1e-3f)
        assertEquals(10f + distance, fling.getValueFromNanos(10f, v, nanos), 1e-3f)
        // Play time is cut to whole milliseconds; the value is linear within a spline segment.
        val firstMs = fling.getValueFromNanos(0f, v, 1_999_999) - fling.getValueFromNanos(0f, v, 0)
        // Velocity is per second, so it should match the first millisecond's change scaled by
        // 1000.
        assertEquals(firstMs * 1000f, fling.getVelocityFromNanos(0, v), 0.5f)
        assertEquals(-v, fling.getVelocityFromNanos(0, -v), 40f)
        assertEquals(0f, fling.getVelocityFromNanos(nanos, v))
    }

    @Test
    fun springSpecs() {
        val specs = Cache(0.5f, 200f)
        assertEquals(FloatSpringSpec(0.5f, 200f, 0.01f), specs.get(0))
        // Indexes 0 and 3 return the very same spec: damping 0.5, stiffness 200, visibility
        // threshold 0.01.
        assertSame(specs.get(0), specs.get(3))
    }

    @Test
    fun snapApproach() {
        val approach = Cache(DecayAnimationSpecImpl<Float>(Cache(Density(2f))), 0)
        val flingDistance = Cache(Density(2f)).getTargetValue(0f, 2000f)
        // 1000 is more than one fling covers, so the decay runs out and 1000 − flingDistance
        // remains. 100 is reached before the decay ends, leaving 0.
        for ((offset, remaining) in listOf(1000f to 1000f - flingDistance, 100f to 0f)) {
            val (scrolled, steps) = mutableListOf<Float>() to mutableListOf<Float>()
            var result: AnimationResult<Float, AnimationVector1D>? = null
            // result is read right after startCoroutine, so the block must finish without
            // suspending past this call.
            suspend { approach.approachAnimation({ scrolled += it; it }, offset, 2000f) { steps += it } }
                .startCoroutine(Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })
            // Each consumed step goes to both the scroll lambda and the step callback in the same
            // order, and there is more than one step.
            assertTrue(scrolled.size > 1 && scrolled == steps)
            assertEquals(remaining, result!!.remainingOffset, 0.01f)
            assertEquals(offset - remaining, result!!.currentAnimationState.value, 0.01f)
        }
    }

    @Test
    fun keyCommands() {
        // The predicate reads only the meta key, so ctrl does not stand in for it.
        val mapping = Cache({ e: KeyEvent -> e.nativeKeyEvent.isMetaPressed }, 0)
        val (meta, shift) = META_META_ON to META_SHIFT_ON
        // Each Triple is a key code, a meta state and the number map must return. 0 is expected
        // for B with or without meta, meta-shift A, ctrl-left and shift-Tab.
        listOf(
            Triple(KEYCODE_C, meta, 17), Triple(KEYCODE_B, meta, 0), Triple(KEYCODE_Z, meta or shift, 47),
            Triple(KEYCODE_A, meta or shift, 0), Triple(KEYCODE_DPAD_LEFT, META_CTRL_ON, 0), Triple(KEYCODE_DPAD_LEFT, shift, 27),
            Triple(KEYCODE_TAB, shift, 0), Triple(KEYCODE_TAB, 0, 45), Triple(KEYCODE_B, 0, 0),
        ).forEach { (code, metaState, command) ->
            assertEquals(command, mapping.map(KeyEvent(android.view.KeyEvent(0, 0, ACTION_DOWN, code, 0, metaState))))
        }
    }

    @Test
    fun textUnitParcel() {
        val parcel = Parcel.obtain()
        // All three writes share one parcel. Sp writes type byte 1 then 12, Unspecified writes
        // byte 0 and no float, and Em writes 2 then 1.5; dataAvail of 0 confirms nothing more.
        for ((value, type) in listOf(12f to TextUnitType.Sp, 5f to TextUnitType.Unspecified, 1.5f to TextUnitType.Em)) {
            Cache(parcel, 0).encode(TextUnit(value, type))
        }
        parcel.setDataPosition(0)
        val read = listOf(parcel.readByte(), parcel.readFloat(), parcel.readByte(), parcel.readByte(), parcel.readFloat())
        assertEquals(listOf<Any>(1.toByte(), 12f, 0.toByte(), 2.toByte(), 1.5f), read)
        assertEquals(0, parcel.dataAvail())
    }

    @Test
    fun coordinatorInsets() {
        val layout = CoordinatorLayout(context)
        layout.addView(View(context).apply { fitsSystemWindows = true })
        val listener = Cache(layout, 0)
        fun insets(top: Int) = WindowInsetsCompat(WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build())
        val top = insets(24)
        // The listener hands back the very insets it got. A 24 px top inset turns the status bar
        // background on, lets the layout draw and requests layout.
        assertSame(top, listener.onApplyWindowInsets(layout, top))
        assertTrue(layout.mDrawStatusBarBackground && !layout.willNotDraw() && layout.isLayoutRequested)
        layout.layout(0, 0, 10, 10)
        // Equal insets after layout change nothing: mLastInsets keeps the first object and no new
        // layout is requested.
        listener.onApplyWindowInsets(layout, insets(24))
        assertTrue(layout.mLastInsets === top && !layout.isLayoutRequested)
        // A zero top inset turns the background off, lets the layout skip drawing and requests
        // layout again.
        listener.onApplyWindowInsets(layout, insets(0))
        assertTrue(!layout.mDrawStatusBarBackground && layout.willNotDraw() && layout.isLayoutRequested)
    }

    @Test
    fun intentSenderResults() {
        val (manager, got) = FragmentManager() to mutableListOf<String>()
        manager.mFragmentStore.mActive["a"] = object : Fragment("a") {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { got += "$requestCode $resultCode" }
        }
        // The queued launches a, gone and a get request codes 0, 1 and 2.
        listOf("a", "gone", "a").forEachIndexed { i, who -> manager.mLaunchedFragments += FragmentManager.LaunchedFragmentInfo(who, i) }
        val callback = Cache(manager, 0)
        // Each result takes the next queued launch, and a delivered result reads "requestCode
        // resultCode". Results 0 and 2 reach a, result 1 names an absent fragment, and result 3
        // finds the queue empty. Both misses only log a warning.
        repeat(4) { callback.onActivityResult(ActivityResult(it, null)) }
        assertEquals(listOf("0 0", "2 2"), got)
        val warnings = listOf("Intent Sender result delivered for unknown Fragment gone", "No IntentSenders were started for $callback")
        assertEquals(warnings, ShadowLog.getLogsForTag("FragmentManager").map { it.msg })
    }

    @Test
    fun recyclerUpdatesAndBounds() {
        val events = mutableListOf<Any>()
        val adapter = object : RecyclerView.Adapter<Any>() {}
        adapter.registerObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "c$positionStart$itemCount$payload" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "i$positionStart$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "r$positionStart$itemCount" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "m$fromPosition$toPosition$itemCount" }
        })
        // The callback maps onto adapter notifications. Inserted 1,2 gives "i12", removed 0,1
        // gives "r01", a move from 3 to 4 counts one item as "m341", and changed 2,1 with payload
        // p gives "c21p".
        Cache(adapter, 0).run { onInserted(1, 2); onRemoved(0, 1); onMoved(3, 4); onChanged(2, 1, "p") }
        val recycler = object : RecyclerView(context) {
            override fun onChildDetachedFromWindow(child: View) { events += child }
        }
        val child = View(context)
        child.layoutParams = RecyclerView.LayoutParams(20, 10).apply { leftMargin = 2; rightMargin = 3; mDecorInsets.set(1, 0, 5, 0) }
        recycler.addView(child)
        recycler.setPadding(4, 0, 6, 0)
        recycler.layout(0, 0, 100, 50)
        child.layout(20, 0, 40, 10)
        val bounds = Cache(object : RecyclerView.LayoutManager() {}.apply { mRecyclerView = recycler }, 0)
        // Start is left padding 4, and end is width 100 minus right padding 6, which is 94. The
        // child's start is left 20 minus decor 1 and margin 2, which is 17. Its end is right 40
        // plus decor 5 and margin 3, which is 48.
        assertEquals(listOf(child, 4, 94, 17, 48), bounds.run { listOf(getChildAt(0), getParentStart(), getParentEnd(), getChildStart(child), getChildEnd(child)) })
        // Removing the view runs the detach hook, so the child closes the event list and the
        // recycler ends empty.
        Cache(recycler, 0).removeViewAt(0)
        assertEquals(listOf("i12", "r01", "m341", "c21p", child), events)
        assertEquals(0, recycler.childCount)
    }

    @Test
    fun menuCallbacks() {
        val (menu, item) = MenuBuilder(context) to RoboMenuItem()
        val view = ActionMenuView()
        val actionMenu = Cache(view, 3)
        val toolbar = Toolbar()
        view.mOnMenuItemClickListener = ActionMenuView.OnMenuItemClickListener(toolbar)
        // Fragment-menu listeners pile up on the toolbar. In the second pass the first manager's
        // fragment still answers false, yet the call returns true.
        for (handles in listOf(false, true)) {
            val manager = FragmentManager()
            manager.mFragmentStore.mActive["f"] = object : Fragment("f") { override fun onOptionsItemSelected() = handles }
            toolbar.mMenuHostHelper.listener += `FragmentManager$2`(manager)
            assertEquals(handles, actionMenu.onMenuItemSelected(menu, item))
        }
        val seen = mutableListOf<Any>()
        view.mMenuBuilderCallback = object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = false
            override fun onMenuModeChange(menu: MenuBuilder) { seen += menu }
        }
        // The action-menu form forwards mode changes to the view's MenuBuilder callback, which
        // adds menu to seen.
        actionMenu.onMenuModeChange(menu)
        val popup = Cache(AtomicFile(`ViewExtensionsKt$popupMenu$1` { seen += it }), 5)
        // The popup form ignores mode changes, runs its lambda with the item and returns true, so
        // seen ends as menu then item. With no lambda it returns false.
        popup.onMenuModeChange(menu)
        assertTrue(popup.onMenuItemSelected(menu, item))
        assertEquals(listOf(menu, item), seen)
        assertFalse(Cache(AtomicFile(null), 5).onMenuItemSelected(menu, item))
    }

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("label", "text")
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        val compat = Cache(info)
        // Source and flags both read back as 1, the values of SOURCE_CLIPBOARD and
        // FLAG_CONVERT_TO_PLAIN_TEXT.
        assertEquals(listOf(clip, info, 1, 1), compat.run { listOf(getClip(), getWrapped(), getFlags(), getSource()) })
        assertEquals("ContentInfoCompat{$info}", compat.toString())
        // Only the ContentInfo form prints itself specially; the Int form keeps the default
        // class-name-and-hash text.
        assertTrue(Cache(13).toString().startsWith("coil.memory.EmptyStrongMemoryCache@"))
    }

    @Test
    fun pagingAccessHint() {
        val snapshot = PageFetcherSnapshot(HintHandler(null, 0))
        val state = snapshot.hintHandler.state as WorkQuery.Builder
        val (access, other) = ViewportHint.Access() to ViewportHint()
        Cache(snapshot).accessHint(access)
        Cache(snapshot).accessHint(other)
        // The Access hint becomes lastAccessHint. The plain hint then replaces the prepend and
        // append hints but leaves lastAccessHint alone.
        assertEquals(listOf(access, other, other), state.run { listOf(lastAccessHint, prependHint.value, appendHint.value) })
    }

    @Test
    fun helpersByApiLevel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (view, controller) = View(context) to activity.window.insetsController!!
        // The Int form's delegate depends on the number: 12 gives a SparseArray, 14 a zzg, 13 null
        // and 1 an empty HashSet.
        assertTrue(Cache(12).delegate is SparseArray<*> && Cache(14).delegate is zzg)
        assertEquals(listOf(null, HashSet<Any>()), listOf(Cache(13).delegate, Cache(1).delegate))
        assertSame(view, (Cache(view).delegate as SoftwareKeyboardControllerCompat.Impl30).mView)
        assertSame(controller, (Cache(controller).delegate as SoftwareKeyboardControllerCompat.Impl30).mWindowInsetsController)
        assertTrue(Cache(activity).delegate is SplashScreen.Impl31)
        assertTrue(Cache(TextView(context)).delegate is EmojiTextViewHelper.SkippingHelper19)
        // Reflection passes a null TextView, and the constructor's own error comes back as the
        // cause of an InvocationTargetException.
        val constructor = Cache::class.java.getConstructor(TextView::class.java)
        val error = assertThrows(InvocationTargetException::class.java) { constructor.newInstance(null) }
        assertEquals("textView cannot be null", error.cause!!.message)
    }
}
