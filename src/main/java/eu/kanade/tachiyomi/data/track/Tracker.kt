package eu.kanade.tachiyomi.data.track

open class Tracker(
    val id: Long,
    val name: String,
)
