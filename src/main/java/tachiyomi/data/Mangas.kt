/*
 * Column adapters for the manga table: genre lists as comma-separated text, and update strategies
 * as ordinals.
 */
package tachiyomi.data

import app.cash.sqldelight.ColumnAdapter
import eu.kanade.tachiyomi.source.model.UpdateStrategy

class Mangas {
    class Adapter(
        val genreAdapter: ColumnAdapter<List<String>, String>,
        val update_strategyAdapter: ColumnAdapter<UpdateStrategy, Long>,
    )
}

object StringListColumnAdapter : ColumnAdapter<List<String>, String> {
    /**
     * Splitting an empty string yields one empty item, so the check makes "" decode to an empty
     * list. "a, b" decodes to [a, b].
     */
    override fun decode(databaseValue: String) = if (databaseValue.isEmpty()) emptyList() else databaseValue.split(", ")
    override fun encode(value: List<String>) = value.joinToString(", ")
}

object UpdateStrategyColumnAdapter : ColumnAdapter<UpdateStrategy, Long> {
    /**
     * 0 decodes to ALWAYS_UPDATE and 1 to ONLY_FETCH_ONCE; any other number throws
     * IndexOutOfBoundsException.
     */
    override fun decode(databaseValue: Long) = UpdateStrategy.entries[databaseValue.toInt()]
    override fun encode(value: UpdateStrategy) = value.ordinal.toLong()
}
