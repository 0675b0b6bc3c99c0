// Stand-in for material's ViewUtils.RelativePadding.
package com.google.android.material.internal

object ViewUtils {
    class RelativePadding {
        var start = 0
        var end = 0
        var bottom = 0
    }
}
