// Stand-in for Compose's ScrollScope: scrollBy returns the pixels consumed.
package androidx.compose.foundation.gestures

fun interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}
