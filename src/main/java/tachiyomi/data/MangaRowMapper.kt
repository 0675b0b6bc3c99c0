/*
 * Turns the current row of an AndroidCursor into the object built by mapper. The 24 columns are
 * read into an array in column order, two of them are decoded through the adapters held by
 * queries, and the array is spread into mapper as its positional arguments. Each call builds a
 * fresh array. Columns read with a non-null assertion must hold a value, or the read throws
 * NullPointerException; the other columns pass null through.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor
import kotlin.jvm.functions.FunctionN
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

/**
 * Reads the 24 manga columns from a cursor row and hands them to [mapper].
 * Every [classId] variant reads the row the same way.
 */
class MangaRowMapper(
    val mapper: FunctionN<*>,
    val queries: MangasQueries,
    val classId: Int,
) : (Any?) -> Any? {

    /**
     * The argument must be an AndroidCursor already positioned on a row, and the return value is
     * whatever mapper builds from that row.
     */
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                // A cast of anything other than an AndroidCursor throws ClassCastException before
                // any column is read.
                val cursor = o as AndroidCursor
                // Slot i of the array holds column i, so mapper receives its arguments in the
                // column order of the query; for example, column 2 becomes its third argument.
                val row = arrayOfNulls<Any>(24)
                // The non-null assertion throws NullPointerException when column 0 is null, so a
                // malformed row fails here instead of reaching mapper.
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                // A null genre column stays null, and any other text is turned into a list by the
                // genre adapter of queries.
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                // The value of column 15 is stored in row[15] by also before the call, then passed
                // with the cursor and index 16 to m, whose result fills row[16].
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                row[17] = cursor.getLong(17)!!
                // The non-null assertion runs before decode, so a null in column 18 throws instead
                // of reaching the update strategy adapter.
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                // The spread operator passes the 24 slots as separate positional arguments rather
                // than as one array.
                return mapper(*row)
            }
            1 -> {
                val cursor = o as AndroidCursor
                val row = arrayOfNulls<Any>(24)
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                // Decoding happens per row, so a large result set calls the genre adapter once for
                // every row whose column 6 is not null.
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                // Columns 11 and 12 are read without an assertion, so a null in either is passed
                // to mapper as null.
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                // Columns 15, 19 and 22 follow the same pattern: the value read is written into
                // its own slot during the call, and the result of m fills the next slot, so both
                // slots are set by the end of the line.
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                row[17] = cursor.getLong(17)!!
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                return mapper(*row)
            }
            2 -> {
                val cursor = o as AndroidCursor
                val row = arrayOfNulls<Any>(24)
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                // Columns 10 and 13 are read as Boolean through the cursor and then asserted, so a
                // null flag column throws NullPointerException.
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                // Column 17 must be non-null, unlike column 21 further down, which may be null.
                row[17] = cursor.getLong(17)!!
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                return mapper(*row)
            }
            3 -> {
                val cursor = o as AndroidCursor
                val row = arrayOfNulls<Any>(24)
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                // Column 2 is required text, while the text columns 3 to 5 and 9 may be null.
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                row[17] = cursor.getLong(17)!!
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                return mapper(*row)
            }
            4 -> {
                val cursor = o as AndroidCursor
                val row = arrayOfNulls<Any>(24)
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                // Column 7 is a required String and column 8 a required Long, so a null in either
                // one throws.
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                row[17] = cursor.getLong(17)!!
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                return mapper(*row)
            }
            else -> {
                // Any classId outside 0 to 4, including negative values, lands here.
                val cursor = o as AndroidCursor
                val row = arrayOfNulls<Any>(24)
                row[0] = cursor.getLong(0)!!
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                val genre = cursor.getString(6)
                row[6] = if (genre != null) queries.mangasAdapter.genreAdapter.decode(genre) else null
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                row[16] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(15).also { row[15] = it }, cursor, 16)
                row[17] = cursor.getLong(17)!!
                row[18] = queries.mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!)
                row[20] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(19).also { row[19] = it }, cursor, 20)
                row[21] = cursor.getLong(21)
                row[23] = `Level$EnumUnboxingLocalUtility`.m(cursor.getLong(22).also { row[22] = it }, cursor, 23)
                // The result of mapper is returned unchanged, and any exception it throws
                // propagates to the caller of invoke.
                return mapper(*row)
            }
        }
    }
}
