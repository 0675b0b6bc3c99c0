// Stand-in for the image loader's bitmap size helper.
package coil.util

import android.graphics.Bitmap

val Bitmap.allocationByteCountCompat get() = allocationByteCount
