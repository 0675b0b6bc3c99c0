/*
 * A Voyager screen that carries only the title of its manga.
 */
package eu.kanade.tachiyomi.ui.manga.track

import cafe.adriel.voyager.core.screen.Screen

class TrackInfoDialogHomeScreen(val mangaTitle: String) : Screen
