/*
 * Robolectric tests for the updates view queries, joining one manga with chapters inserted by raw
 * SQL on a fresh driver. They expect recent updates to take only chapters uploaded strictly after
 * the given time, to notify listeners on changes to mangas and chapters, and to return at most 500
 * rows. The unread query is expected to drop read chapters as well.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import coil.network.EmptyNetworkObserver
import eu.kanade.tachiyomi.source.model.UpdateStrategy.ALWAYS_UPDATE
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.data.Mangas
import tachiyomi.data.MangasQueries
import tachiyomi.data.SCHEMA
import tachiyomi.data.StringListColumnAdapter
import tachiyomi.data.UpdateStrategyColumnAdapter

@RunWith(RobolectricTestRunner::class)
class UpdatesViewQueriesTest {
    private val driver = AndroidSqliteDriver(SCHEMA, RuntimeEnvironment.getApplication(), null, EmptyNetworkObserver(0))
    private val mangas = MangasQueries(driver, Mangas.Adapter(StringListColumnAdapter, UpdateStrategyColumnAdapter))
    private val view = UpdatesViewQueries(driver)
    private val all = { a: Long, b: String, c: Long, d: String, e: String?, f: Boolean, g: Boolean, h: Long?, i: Long?, j: Boolean, k: String?, l: Long?, m: Long?, n: Long ->
        listOf(a, b, c, d, e, f, g, h, i, j, k, l, m, n)
    }

    private fun addManga() = mangas.insert(5, "/m", null, null, null, null, "T", 0, "th", true, null, null, true, 0, 0, 9, 0, ALWAYS_UPDATE, 0, 0)

    private fun chapter(name: String, upload: Long?, read: Boolean = false) =
        driver.execute(null, "INSERT INTO chapters(manga_id, name, scanlator, read, bookmark, last_page_read, date_upload, date_fetch) VALUES (1, ?, 's', ?, 1, 3, ?, 8)", 3) {
            bindString(0, name)
            bindBoolean(1, read)
            bindLong(2, upload)
        }

    @After
    fun close() = driver.close()

    @Test
    fun recentUpdatesAreStrictlyAfterCappedAndHeard() {
        addManga()
        chapter("before", 99)
        chapter("at", 100)
        chapter("after", 101, read = true)
        chapter("none", null)
        // With 100, the uploads 99 and 100 fail the strict bound and a null upload never matches,
        // so only "after" is returned.
        val query = view.getRecentUpdates(100, all)
        assertEquals(listOf(listOf(1L, "T", 3L, "after", "s", true, true, 3L, 5L, true, "th", 9L, 101L, 8L)), query.executeAsList())
        var heard = 0
        query.addListener(Query.Listener { heard++ })
        addManga()
        driver.notifyListeners("chapters")
        // One notification comes from the manga insert and one from the explicit chapters notice.
        assertEquals(2, heard)
        view.transaction { repeat(500) { chapter("new", 200) } }
        // 501 chapters now qualify ("after" and the 500 new ones), but only 500 come back.
        assertEquals(500, query.executeAsList().size)
    }

    @Test
    fun unreadUpdatesAreUnreadAndAfter() {
        addManga()
        chapter("unread", 101)
        chapter("read", 101, read = true)
        chapter("old", 100)
        // "read" is dropped for being read, and "old" for being at the bound rather than after it.
        assertEquals(listOf("unread"), view.getUpdatesByReadStatus(100, all).executeAsList().map { it[3] })
    }
}
