/*
 * Runs SQL on the mangas table through an SQLDelight driver. Reads return lazy Query objects from
 * the private Select class, which hands each row, the caller's mapper and a class number to
 * MangaRowMapper. Deletes and inserts go through write, which executes the statement and then
 * notifies the "mangas" table. Every Select registers its listeners under that same table name, so
 * observers of these queries hear about each change.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN

/** Takes the 24 mangas columns in table order. */
typealias MangaMapper<T> = (Long, Long, String, String?, String?, String?, List<String>?, String, Long, String?, Boolean, Long?,
    Long?, Boolean, Long, Long, Long, Long, UpdateStrategy, Long, Long, Long?, Long, Long) -> T

class MangasQueries(driver: SqlDriver, val mangasAdapter: Mangas.Adapter) : TransacterImpl(driver) {
    fun <T : Any> getMangaById(id: Long, mapper: MangaMapper<T>): Query<T> =
        Select(1, "SELECT * FROM mangas WHERE _id = ?", 1, mapper, 0) { bindLong(0, id) }

    fun <T : Any> getFavorites(mapper: MangaMapper<T>): Query<T> =
        Select(2, "SELECT * FROM mangas WHERE favorite = ?", 1, mapper, 1) { bindBoolean(0, true) }

    /**
     * Three ids give "IN (?,?,?)" with 3 parameters. The SQL text changes with the list size, so
     * the identifier is null and the driver caches no prepared statement for it.
     */
    fun <T : Any> getMangasByIds(ids: Collection<Long>, mapper: MangaMapper<T>): Query<T> =
        Select(null, "SELECT * FROM mangas WHERE _id IN ${createArguments(ids.size)}", ids.size, mapper, 2) { IdListBinder(ids, 0)(this) }

    fun deleteMangasByIds(ids: Collection<Long>): Long =
        write(4, null, "DELETE FROM mangas WHERE _id IN ${createArguments(ids.size)}", ids.size) { IdListBinder(ids, 1)(this) }

    /**
     * Fills 20 of the 24 columns. SQLite assigns _id as the INTEGER PRIMARY KEY, version and
     * syncing take their DEFAULT 0, and favorite_modified_at stays NULL.
     */
    fun insert(
        source: Long, url: String, artist: String?, author: String?, description: String?, genre: List<String>?,
        title: String, status: Long, thumbnailUrl: String?, favorite: Boolean, lastUpdate: Long?, nextUpdate: Long?,
        initialized: Boolean, viewer: Long, chapterFlags: Long, coverLastModified: Long, dateAdded: Long,
        updateStrategy: UpdateStrategy, fetchInterval: Long, lastModifiedAt: Long,
    ): Long = write(
        5, 5, """INSERT INTO mangas(source, url, artist, author, description, genre, title, status, thumbnail_url,
            favorite, last_update, next_update, initialized, viewer, chapter_flags, cover_last_modified, date_added,
            update_strategy, fetch_interval, last_modified_at) VALUES ${createArguments(20)}""", 20,
    ) {
        MangaInsertBinder(
            source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite, lastUpdate,
            nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded, this@MangasQueries,
            updateStrategy, fetchInterval, lastModifiedAt,
        )(this)
    }

    private fun write(key: Int, identifier: Int?, sql: String, parameters: Int, binder: SqlPreparedStatement.() -> Unit): Long {
        val changed = driver.execute(identifier, sql, parameters, binder).value
        // Reached only after execute returns, so a statement that throws notifies no one.
        notifyQueries(key) { it("mangas") }
        return changed
    }

    /**
     * Each run of execute binds the arguments afresh through binder. Listening under "mangas" is
     * what lets write's notification reach this query.
     */
    @Suppress("UNCHECKED_CAST")
    private inner class Select<T : Any>(
        val identifier: Int?,
        val sql: String,
        val parameters: Int,
        mapper: MangaMapper<T>,
        classId: Int,
        val binder: SqlPreparedStatement.() -> Unit,
    ) : Query<T>({ MangaRowMapper(mapper as FunctionN<*>, this@MangasQueries, classId)(it) as T }) {
        override fun addListener(listener: Query.Listener) = driver.addListener("mangas", listener = listener)
        override fun removeListener(listener: Query.Listener) = driver.removeListener("mangas", listener = listener)
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>) = driver.executeQuery(identifier, sql, mapper, parameters, binder)
    }
}
