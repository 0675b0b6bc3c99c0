package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement
import eu.kanade.tachiyomi.source.model.UpdateStrategy

/**
 * Binds the manga values to the statement; each value is named after the
 * parameter index it is bound to.
 */
class MangaInsertBinder(
    val long0: Long,
    val url: String,
    val string2: String?,
    val string3: String?,
    val string4: String?,
    val genre: List<String>?,
    val title: String,
    val long7: Long,
    val string8: String?,
    val flag9: Boolean,
    val long10: Long?,
    val long11: Long?,
    val flag12: Boolean,
    val long13: Long,
    val long14: Long,
    val long15: Long,
    val long16: Long,
    val queries: MangasQueries,
    val updateStrategy: UpdateStrategy,
    val long18: Long,
    val long19: Long,
) : (Any?) -> Any? {

    /**
     * Parameters are bound at indices 0 to 19, one per index; the property names do not always
     * match, since long15 and long16 sit at 15 and 16 but updateStrategy takes 17.
     */
    override fun invoke(o: Any?): Any? {
        // Any argument that is not an AndroidStatement throws ClassCastException before anything
        // is bound.
        val statement = o as AndroidStatement
        statement.bindLong(0, long0)
        statement.bindString(1, url)
        statement.bindString(2, string2)
        statement.bindString(3, string3)
        statement.bindString(4, string4)
        val genre = genre
        // A null genre list binds null; a present list is bound in the string form produced by
        // genreAdapter.encode.
        statement.bindString(5, if (genre != null) queries.mangasAdapter.genreAdapter.encode(genre) else null)
        statement.bindString(6, title)
        statement.bindLong(7, long7)
        statement.bindString(8, string8)
        statement.bindBoolean(9, flag9)
        statement.bindLong(10, long10)
        statement.bindLong(11, long11)
        statement.bindBoolean(12, flag12)
        statement.bindLong(13, long13)
        statement.bindLong(14, long14)
        statement.bindLong(15, long15)
        statement.bindLong(16, long16)
        // updateStrategy is stored as the Long returned by update_strategyAdapter.encode.
        statement.bindLong(17, queries.mangasAdapter.update_strategyAdapter.encode(updateStrategy))
        statement.bindLong(18, long18)
        statement.bindLong(19, long19)
        return Unit
    }
}
