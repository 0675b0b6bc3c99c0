// Stand-in for Compose's lazy list item scope: the receiver of a lazy list item's content.
package androidx.compose.foundation.lazy

class LazyItemScopeImpl
