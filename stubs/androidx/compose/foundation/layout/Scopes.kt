// Stand-in for Compose's layout scopes: the receiver of a Row's content.
package androidx.compose.foundation.layout

interface RowScope

object RowScopeInstance : RowScope
