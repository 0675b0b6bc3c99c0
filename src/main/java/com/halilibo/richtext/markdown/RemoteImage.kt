/*
 * Loads the image at the URL with Coil and draws it centred in the space the layout allows. The
 * painter's intrinsic size, or a 64 dp square until a finite width is known, is shrunk to fit
 * maxWidth and maxHeight with its aspect ratio kept, and the result becomes the Image's size
 * modifier.
 */
package com.halilibo.richtext.markdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

/**
 * Side length in dp for each side of the placeholder box while the painter reports a NaN or
 * infinite width.
 */
private val DEFAULT_IMAGE_SIZE = 64f

@Composable
internal fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Inside
) {
    val context = LocalContext.current
    // Size.ORIGINAL asks Coil not to downsample, so the painter's intrinsic size follows the
    // source image's dimensions.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(url)
            .size(Size.ORIGINAL)
            .crossfade(100)
            .build(),
        contentScale = ContentScale.Fit,
    )

    val density = LocalDensity.current

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Reading the intrinsic size inside derivedStateOf recomputes the modifier when the loaded
        // image changes it; new constraints make a new one.
        val imageModifier by remember(density, painter, maxWidth, maxHeight) {
            derivedStateOf {
                val painterIntrinsicSize = painter.intrinsicSize
                // Only the width is checked; its height is assumed finite whenever the width is.
                val intrinsicSize = if (painterIntrinsicSize.width.isNaN() || painterIntrinsicSize.width.isInfinite()) {
                    DpSize(DEFAULT_IMAGE_SIZE.dp, DEFAULT_IMAGE_SIZE.dp)
                } else {
                    with(density) {
                        DpSize(painterIntrinsicSize.width.toDp(), painterIntrinsicSize.height.toDp())
                    }
                }
                val ratio = intrinsicSize.width / intrinsicSize.height
                // Each side is capped separately first; the branch below then picks the side that
                // limits the fit.
                val boundWidth = intrinsicSize.width.coerceAtMost(maxWidth)
                val boundHeight = intrinsicSize.height.coerceAtMost(maxHeight)

                // calculate the dimensions, so we both stay inside the max bounds and keep the ratio
                if (boundWidth / ratio <= boundHeight) {
                    // For example, 400x200 dp in 300x300: ratio 2, bounds 300 and 200, 300/2 = 150
                    // fits, giving 300x150.
                    Modifier.size(boundWidth, boundWidth / ratio)
                } else {
                    // For example, 200x400 dp in 300x300: ratio 0.5, 200/0.5 = 400 exceeds 300,
                    // giving 150x300.
                    Modifier.size(boundHeight * ratio, boundHeight)
                }
            }
        }

        Image(
            painter = painter,
            modifier = imageModifier,
            contentScale = contentScale,
            contentDescription = contentDescription
        )
    }
}
