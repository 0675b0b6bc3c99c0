// Stand-in for Compose's ArcSpline: the arcs' shared percent table.
package androidx.compose.animation.core

class ArcSpline {
    class Arc {
        companion object {
            var _ourPercent: FloatArray? = null
        }
    }
}
