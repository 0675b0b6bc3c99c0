package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement
import eu.kanade.tachiyomi.source.model.UpdateStrategy

/**
 * Binds the manga values to the statement, each at the index of its column in the insert.
 */
class MangaInsertBinder(
    val source: Long,
    val url: String,
    val artist: String?,
    val author: String?,
    val description: String?,
    val genre: List<String>?,
    val title: String,
    val status: Long,
    val thumbnailUrl: String?,
    val favorite: Boolean,
    val lastUpdate: Long?,
    val nextUpdate: Long?,
    val initialized: Boolean,
    val viewer: Long,
    val chapterFlags: Long,
    val coverLastModified: Long,
    val dateAdded: Long,
    val queries: MangasQueries,
    val updateStrategy: UpdateStrategy,
    val fetchInterval: Long,
    val lastModifiedAt: Long,
) : (Any?) -> Any? {

    /**
     * Parameters are bound at indices 0 to 19, one per index, in the order of the properties,
     * except that queries, which is not bound, stands before updateStrategy at 17.
     */
    override fun invoke(o: Any?): Any? {
        // Any argument that is not an AndroidStatement throws ClassCastException before anything
        // is bound.
        val statement = o as AndroidStatement
        statement.bindLong(0, source)
        statement.bindString(1, url)
        statement.bindString(2, artist)
        statement.bindString(3, author)
        statement.bindString(4, description)
        // A null genre list binds null; a present list is bound in the string form produced by
        // genreAdapter.encode.
        statement.bindString(5, if (genre != null) queries.mangasAdapter.genreAdapter.encode(genre) else null)
        statement.bindString(6, title)
        statement.bindLong(7, status)
        statement.bindString(8, thumbnailUrl)
        statement.bindBoolean(9, favorite)
        statement.bindLong(10, lastUpdate)
        statement.bindLong(11, nextUpdate)
        statement.bindBoolean(12, initialized)
        statement.bindLong(13, viewer)
        statement.bindLong(14, chapterFlags)
        statement.bindLong(15, coverLastModified)
        statement.bindLong(16, dateAdded)
        // updateStrategy is stored as the Long returned by update_strategyAdapter.encode.
        statement.bindLong(17, queries.mangasAdapter.update_strategyAdapter.encode(updateStrategy))
        statement.bindLong(18, fetchInterval)
        statement.bindLong(19, lastModifiedAt)
        return Unit
    }
}
