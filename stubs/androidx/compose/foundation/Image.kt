// Stand-in for Compose's Image: records the image with its description and modifier.
package androidx.compose.foundation

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

fun Image(painter: Painter, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    ComposerImpl.current!!.show("Image $contentDescription $modifier")
