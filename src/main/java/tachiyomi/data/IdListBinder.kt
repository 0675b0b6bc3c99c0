/*
 * Works as a statement-binding callback: the argument is cast to an AndroidStatement and the ids
 * are bound in iteration order, so ids [7, 9] put 7 at index 0 and 9 at index 1.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

/**
 * Binds each id of [ids] to the statement parameter at its position.
 */
class IdListBinder(
    val ids: Collection<Long>,
    val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val statement = o as AndroidStatement
        when (classId) {
            0 -> {
                ids.forEachIndexed { index, id ->
                    statement.bindLong(index, id)
                }
                return Unit
            }
            else -> {
                ids.forEachIndexed { index, id ->
                    statement.bindLong(index, id)
                }
                return Unit
            }
        }
    }
}
