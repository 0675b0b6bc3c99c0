// Stand-in for AndroidX Paging: viewport hints, the hint handler (its state is a WorkQuery.Builder)
// and the fetcher snapshot holding it.
package androidx.paging

import androidx.work.WorkQuery

open class ViewportHint {
    class Access : ViewportHint()
}

class HintFlow {
    var value: ViewportHint? = null
}

class HintHandler(owner: Any?, id: Int) {
    val state: Any = WorkQuery.Builder()
}

class PageFetcherSnapshot(val hintHandler: HintHandler)
