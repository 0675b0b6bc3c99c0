/*
 * A titled page whose Content draws itself into a given composer.
 */
package eu.kanade.presentation.util

import androidx.compose.runtime.Composer

interface Tab {
    val title: String
    fun Content(composer: Composer)
}
