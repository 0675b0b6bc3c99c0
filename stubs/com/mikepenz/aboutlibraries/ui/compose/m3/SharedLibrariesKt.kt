// Stand-in for about-libraries' Material 3 LicenseDialog and its colours.
package com.mikepenz.aboutlibraries.ui.compose.m3

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.mikepenz.aboutlibraries.entity.Library
import eu.kanade.presentation.browse.SourcesScreenLambda2

class DefaultLibraryColors

object SharedLibrariesKt {
    /** Shows the library's name and licence, then [body] with the library, and a confirm button (OK when [confirmText] is null). */
    @Suppress("UNCHECKED_CAST")
    fun LicenseDialog(
        library: Library,
        colors: DefaultLibraryColors?,
        confirmText: String?,
        body: Function3<*, *, *, *>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(library.name, composer)
        Text(library.license, composer)
        (body as (Library, Composer, Int) -> Any?)(library, composer, 0)
        TextButton({ onDismiss() }, confirmText ?: (composer as ComposerImpl).context.getString(android.R.string.ok), composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(library, colors, confirmText, body, onDismiss, changed, 1))
    }
}
