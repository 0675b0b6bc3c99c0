package org.slf4j.event

import app.cash.sqldelight.driver.android.AndroidCursor

object `Level$EnumUnboxingLocalUtility` {
    /** Requires [value] non-null, then reads the required Long at [index]. */
    fun m(value: Long?, cursor: AndroidCursor, index: Int): Long {
        value!!
        return cursor.getLong(index)!!
    }
}
