// Stand-in for the image loader's ImageRequest and its builder.
package coil.request

import android.content.Context
import coil.size.Size

/**
 * Only four fields are kept here; coil's request also holds a target, listeners and cache
 * policies.
 */
data class ImageRequest(val context: Context, val data: Any?, val size: Size, val crossfadeMillis: Int) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var size = Size.ORIGINAL
        private var crossfadeMillis = 0

        fun data(data: Any?) = apply { this.data = data }
        fun size(size: Size) = apply { this.size = size }
        fun crossfade(durationMillis: Int) = apply { crossfadeMillis = durationMillis }
        fun build() = ImageRequest(context, data, size, crossfadeMillis)
    }
}
