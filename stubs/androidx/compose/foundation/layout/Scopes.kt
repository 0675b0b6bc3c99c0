// Stand-in for Compose's layout scopes: the receivers of Row, Column and Box content.
package androidx.compose.foundation.layout

interface RowScope

object RowScopeInstance : RowScope

object ColumnScopeInstance

interface BoxScope

object BoxScopeInstance : BoxScope
