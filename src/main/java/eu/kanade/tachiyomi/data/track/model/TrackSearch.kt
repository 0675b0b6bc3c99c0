/*
 * A tracker search result's title, as a Serializable data class.
 */
package eu.kanade.tachiyomi.data.track.model

import java.io.Serializable

data class TrackSearch(val title: String) : Serializable
