// Stand-in for moko-resources' StringResource: holds an Android string id.
package dev.icerock.moko.resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

data class StringResource(val resourceId: Int) {
    /** The string in the composer's Context. */
    fun localized(composer: Composer): String = (composer as ComposerImpl).context.getString(resourceId)
}
