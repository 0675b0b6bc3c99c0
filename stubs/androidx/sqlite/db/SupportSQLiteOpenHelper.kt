// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper with its Factory, Configuration and Callback, over the framework's SQLiteDatabase.
package androidx.sqlite.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

interface SupportSQLiteOpenHelper {
    /**
     * This gives the framework SQLiteDatabase, not the library's SupportSQLiteDatabase.
     */
    val writableDatabase: SQLiteDatabase
    fun close()

    abstract class Callback(val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }

    class Configuration(
        val context: Context,
        val name: String?,
        val callback: Callback,
        val useNoBackupDirectory: Boolean = false,
        val allowDataLossOnRecovery: Boolean = false,
    )

    interface Factory {
        fun create(configuration: Configuration): SupportSQLiteOpenHelper
    }
}
