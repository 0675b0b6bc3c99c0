// Stand-in for Material 3's text and button: each records itself into the composer.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

fun Text(text: String, composer: Composer) = (composer as ComposerImpl).show(text)

/** A clickable entry with the word on it. */
fun TextButton(onClick: () -> Unit, word: String, composer: Composer) = (composer as ComposerImpl).clickable(word, onClick)
