// Stand-in for ktor's merged lambda class; role 22 hands a paging viewport hint on to the prepend and append hints.
package io.ktor.http

import androidx.paging.HintFlow
import androidx.paging.ViewportHint

class `URLParserKt$parseQuery$1`(private val hint: ViewportHint, id: Int) : (HintFlow, HintFlow) -> Unit {
    override fun invoke(prependHint: HintFlow, appendHint: HintFlow) {
        prependHint.value = hint
        appendHint.value = hint
    }
}
