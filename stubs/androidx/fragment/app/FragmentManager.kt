// Stand-in for AndroidX Fragment: fragments, the manager's launched IntentSender queue and store,
// its menu provider (FragmentManager$2) and the activity's host callbacks.
package androidx.fragment.app

import android.app.Activity
import android.content.Intent
import java.util.ArrayDeque

open class Fragment(@JvmField val mWho: String) {
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onOptionsItemSelected() = false
}

open class FragmentActivity : Activity() {
    class HostCallbacks(@JvmField val mFragmentManager: FragmentManager)
}

class FragmentStore {
    @JvmField val mActive = HashMap<String, Fragment>()
    fun findFragmentByWho(who: String) = mActive[who]
}

class FragmentManager {
    @JvmField val mLaunchedFragments = ArrayDeque<LaunchedFragmentInfo>()
    @JvmField val mFragmentStore = FragmentStore()
    @JvmField var mStateSaved = false

    fun noteStateNotSaved() {
        mStateSaved = false
    }

    // True when a fragment handles the selected options item.
    fun dispatchOptionsItemSelected() = mFragmentStore.mActive.values.any { it.onOptionsItemSelected() }

    class LaunchedFragmentInfo(@JvmField val mWho: String, @JvmField val mRequestCode: Int)
}

class `FragmentManager$2`(@JvmField val `this$0`: FragmentManager)
