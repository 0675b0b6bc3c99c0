// Stand-in for Compose's LocalContext and LocalDensity: read from the composer that is composing.
package androidx.compose.ui.platform

import androidx.compose.runtime.ComposerImpl

object LocalContext {
    val current get() = ComposerImpl.current!!.context
}

object LocalDensity {
    val current get() = ComposerImpl.current!!.density
}
