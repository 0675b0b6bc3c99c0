// Stand-in for Compose's LazyListState: the scroll state of a lazy list.
package androidx.compose.foundation.lazy

class LazyListState
