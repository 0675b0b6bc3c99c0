// Stand-in for Compose's layout scopes: the receivers of Row and Box content.
package androidx.compose.foundation.layout

interface RowScope

object RowScopeInstance : RowScope

interface BoxScope

object BoxScopeInstance : BoxScope
