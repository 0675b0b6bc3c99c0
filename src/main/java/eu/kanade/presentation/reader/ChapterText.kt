/*
 * Lists a chapter as header, name, then scanlator and a Downloaded line when present. A null
 * scanlator or a false downloaded simply leaves out its line.
 */
package eu.kanade.presentation.reader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import eu.kanade.presentation.track.TrackerSearchMenuLambda

fun ChapterText(header: String, name: String, scanlator: String?, downloaded: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(header, composer)
    Text(name, composer)
    if (scanlator != null) Text(scanlator, composer)
    if (downloaded) Text("Downloaded", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(header, name, scanlator, downloaded, changed))
}
