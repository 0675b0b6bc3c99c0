/*
 * Builds SQLDelight queries over updatesView that return chapter update rows with a dateUpload
 * later than a given time, capped at 500 rows. Each public function wraps a caller-supplied mapper
 * in a query object, which reads the fourteen cursor columns by position and turns each row into
 * the caller's type. Each query object attaches listeners to the mangas and chapters tables, so
 * observers are told to re-run it when either table changes. The second query also keeps only rows
 * whose read column matches a fixed false value.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class UpdatesViewQueries(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {

  /**
   * Cursor indices 0 to 13 must follow the SELECT column order in GetRecentUpdatesQuery. Columns
   * read with !! are treated as non-null, and a null there throws a NullPointerException while the
   * row is mapped.
   */
  public fun <T : Any> getRecentUpdates(after: Long, mapper: (
    mangaId: Long,
    mangaTitle: String,
    chapterId: Long,
    chapterName: String,
    scanlator: String?,
    read: Boolean,
    bookmark: Boolean,
    lastPageRead: Long?,
    source: Long?,
    favorite: Boolean,
    thumbnailUrl: String?,
    coverLastModified: Long?,
    dateUpload: Long?,
    datefetch: Long,
  ) -> T): Query<T> = GetRecentUpdatesQuery(after) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7),
      cursor.getLong(8),
      cursor.getBoolean(9)!!,
      cursor.getString(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getLong(13)!!
    )
  }

  /**
   * Maps rows exactly as getRecentUpdates does, so both mappers must change together if the column
   * list changes.
   */
  public fun <T : Any> getUpdatesByReadStatus(
    after: Long,
    mapper: (
      mangaId: Long,
      mangaTitle: String,
      chapterId: Long,
      chapterName: String,
      scanlator: String?,
      read: Boolean,
      bookmark: Boolean,
      lastPageRead: Long?,
      source: Long?,
      favorite: Boolean,
      thumbnailUrl: String?,
      coverLastModified: Long?,
      dateUpload: Long?,
      datefetch: Long,
    ) -> T,
  ): Query<T> = GetUpdatesByReadStatusQuery(after) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7),
      cursor.getLong(8),
      cursor.getBoolean(9)!!,
      cursor.getString(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getLong(13)!!
    )
  }

  public inner class GetRecentUpdatesQuery<out T : Any>(
    @get:JvmName(name = "after")
    public val after: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The limit is not a constructor parameter, so callers cannot change the 500-row cap.
     */
    @get:JvmName(name = "limit")
    public val limit: Long = 500

    /**
     * The SQL reads updatesView, but the listeners are attached to mangas and chapters, so a write
     * to either table notifies this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("mangas", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mangas", "chapters", listener = listener)
    }

    /**
     * The 2 passed after the SQL is the placeholder count. The comparison is strict: with after =
     * 1000, a row with dateUpload 1000 is left out, and a row with a null dateUpload is also left
     * out because comparing null yields no match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 573471014, sql = """
    |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch
    |FROM updatesView
    |WHERE dateUpload > ?
    |LIMIT ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, after)
      bindLong(1, limit)
    }

    /**
     * Labels the query by its source file and query name.
     */
    override fun toString(): String = "updatesView.sq:getRecentUpdates"
  }

  public inner class GetUpdatesByReadStatusQuery<out T : Any>(
    @get:JvmName(name = "after")
    public val after: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    @get:JvmName(name = "limit")
    public val limit: Long = 500

    // Only unread chapters are selected
    public val read: Boolean = false

    override fun addListener(listener: Query.Listener) {
      driver.addListener("mangas", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mangas", "chapters", listener = listener)
    }

    /**
     * The three bindings must follow the placeholder order read, after, limit. Swapping them would
     * compare dateUpload with the limit value.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 465213632, sql = """
    |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch
    |FROM updatesView
    |WHERE read = ?
    |AND dateUpload > ?
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      // Because read is fixed to false, only unread rows are returned.
      bindBoolean(0, read)
      bindLong(1, after)
      bindLong(2, limit)
    }

    override fun toString(): String = "updatesView.sq:getUpdatesByReadStatus"
  }
}
