// Stand-in for Compose's lazy grid scope: shows each item as the grid's content adds it.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer

class LazyGridScope(private val composer: Composer) {
    fun item(content: (Any?, Any?) -> Any?) {
        content(composer, 0)
    }
}
