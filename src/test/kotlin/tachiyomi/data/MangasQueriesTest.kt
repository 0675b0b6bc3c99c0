/*
 * Robolectric tests for the mangas queries, each on a fresh SQLite driver that is closed after the
 * test. Rows go in through MangasQueries.insert and come back two ways: raw, with every column
 * read as a string, and through the typed selects, with a mapper that returns all 24 columns as a
 * list. Further checks cover IdListBinder's bind order, the id-list select and delete, and
 * MangaRowMapper throwing on a null in a required column before the mapper runs.
 */
package tachiyomi.data

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import coil.network.EmptyNetworkObserver
import eu.kanade.tachiyomi.source.model.UpdateStrategy.ONLY_FETCH_ONCE
import kotlin.jvm.functions.FunctionN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MangasQueriesTest {
    private val driver = AndroidSqliteDriver(SCHEMA, RuntimeEnvironment.getApplication(), null, EmptyNetworkObserver(0))
    private val q = MangasQueries(driver, Mangas.Adapter(StringListColumnAdapter, UpdateStrategyColumnAdapter))
    /**
     * Collects the 24 mapped columns in order, so a whole row can be compared at once.
     */
    private val all: MangaMapper<List<Any?>> = { a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, r, s, t, u, v, w, x, y ->
        listOf(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, r, s, t, u, v, w, x, y)
    }

    /**
     * The database assigns the ids, so successive calls give rows 1, 2 and 3.
     */
    private fun add(genre: List<String>?, favorite: Boolean = true, text: String? = null) =
        q.insert(10, "/m", text, text, text, genre, "T", 11, text, favorite, 12, null, false, 14, 15, 16, 17, ONLY_FETCH_ONCE, 18, 19)

    private fun rawRows() = driver.executeQuery(null, "SELECT * FROM mangas", { c ->
        QueryResult.Value(buildList { while (c.next().value) add(List(24) { c.getString(it) }) })
    }, 0).value

    @After
    fun close() = driver.close()

    @Test
    fun insertBindsAllTwentyValues() {
        add(listOf("a", "b"), text = "x")
        add(null)
        // Genres are stored joined by ", ", booleans as 1 or 0 and ONLY_FETCH_ONCE as 1; insert
        // binds none of the last three columns.
        val row = listOf("1", "10", "/m", "x", "x", "x", "a, b", "T", "11", "x", "1", "12", null, "0", "14", "15", "16", "17", "1", "18", "19", null, "0", "0")
        assertEquals(row, rawRows()[0])
        assertEquals(null, rawRows()[1][6])
    }

    @Test
    fun selectsMapAllColumns() {
        add(listOf("a", "b"))
        add(null, favorite = false)
        val row = listOf(1L, 10L, "/m", null, null, null, listOf("a", "b"), "T", 11L, null, true, 12L, null, false, 14L, 15L, 16L, 17L, ONLY_FETCH_ONCE, 18L, 19L, null, 0L, 0L)
        assertEquals(row, q.getMangaById(1, all).executeAsOne())
        // The second row is not a favorite, so only the first comes back.
        assertEquals(listOf(row), q.getFavorites(all).executeAsList())
    }

    @Test
    fun idListQueriesBindInOrderAndActOnThoseIds() {
        for (classId in 0..1) {
            val bound = driver.executeQuery(null, "SELECT ?, ?", { c -> c.next(); QueryResult.Value(listOf(c.getLong(0), c.getLong(1))) }, 2) {
                IdListBinder(listOf(7L, 3L), classId)(this)
            }
            assertEquals(listOf(7L, 3L), bound.value)
        }
        repeat(3) { add(null) }
        // Only which rows come back is checked, not their order.
        assertEquals(setOf(1L, 3L), q.getMangasByIds(listOf(3L, 1L), all).executeAsList().map { it[0] }.toSet())
        // The result is the number of deleted rows.
        assertEquals(1L, q.deleteMangasByIds(listOf(2L)))
        assertEquals(listOf("1", "3"), rawRows().map { it[0] })
    }

    @Test
    fun nullInRequiredColumnThrowsBeforeMapper() {
        var called = false
        val mapper = object : FunctionN<Unit> {
            override val arity = 24
            override fun invoke(vararg args: Any?) { called = true }
        }
        // !! on a read, m's value, m's own read, !! before the strategy adapter; classIds 3, 4 and the else branch
        for ((column, classId) in listOf(2 to 3, 15 to 4, 16 to -1, 18 to 5)) {
            // Every parameter is 1 except the chosen column, which is bound null.
            assertThrows(NullPointerException::class.java) {
                driver.executeQuery(null, "SELECT ${List(24) { "?" }.joinToString()}", { c ->
                    c.next()
                    QueryResult.Value(MangaRowMapper(mapper, q, classId)(c))
                }, 24) { for (i in 0 until 24) bindLong(i, if (i == column) null else 1L) }
            }
        }
        assertThrows(ClassCastException::class.java) { MangaRowMapper(mapper, q, 0)("row") }
        assertFalse(called)
    }
}
