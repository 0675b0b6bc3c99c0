/*
 * Holds a tracker's name, which tracker widgets and dialogs show.
 */
package eu.kanade.tachiyomi.data.track

class Tracker(
    val name: String,
)
