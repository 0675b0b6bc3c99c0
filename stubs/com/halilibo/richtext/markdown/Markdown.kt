// Stand-in for the markdown renderer: shows the text, and each image ![alt](url) through RemoteImage.
package com.halilibo.richtext.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

private val image = Regex("""!\[([^\]]*)]\(([^)\s]+)\)""")

/**
 * Only text and images are shown here; the real renderer also formats headings, lists and links.
 */
fun Markdown(content: String, composer: Composer) {
    composer.startRestartGroup(0)
    var start = 0
    for (match in image.findAll(content) + null) {
        val text = content.substring(start, match?.range?.first ?: content.length).trim()
        if (text.isNotEmpty()) Text(text, composer)
        if (match == null) break
        (composer as ComposerImpl).composing { RemoteImage(match.groupValues[2], match.groupValues[1], Modifier) }
        start = match.range.last + 1
    }
    composer.endRestartGroup()?.updateScope { c, _ -> Markdown(content, c) }
}
