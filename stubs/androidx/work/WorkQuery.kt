// Stand-in for AndroidX Work's WorkQuery.Builder, here the paging hint handler's state: the last
// access hint and the prepend and append hints.
package androidx.work

import androidx.paging.HintFlow
import androidx.paging.ViewportHint

class WorkQuery {
    class Builder {
        var lastAccessHint: ViewportHint.Access? = null
        val prependHint = HintFlow()
        val appendHint = HintFlow()

        // A null access hint keeps the last one.
        fun modify(accessHint: ViewportHint.Access?, block: (HintFlow, HintFlow) -> Unit) {
            if (accessHint != null) lastAccessHint = accessHint
            block(prependHint, appendHint)
        }
    }
}
