// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper, handing on to android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File

class FrameworkSQLiteOpenHelper(
    private val context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean = false,
    private val allowDataLossOnRecovery: Boolean = false,
) : SupportSQLiteOpenHelper {
    // A null name is an in-memory database; useNoBackupDirectory puts the file out of backups.
    private val path = if (name != null && useNoBackupDirectory) File(context.noBackupFilesDir, name).path else name
    private val helper = object : SQLiteOpenHelper(context, path, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
    }

    override val writableDatabase: SQLiteDatabase
        get() = try {
            helper.writableDatabase
        } catch (e: SQLiteException) {
            // With allowDataLossOnRecovery, a database that cannot be opened is deleted and made anew.
            if (!allowDataLossOnRecovery || path == null) throw e
            context.deleteDatabase(path)
            helper.writableDatabase
        }

    override fun close() = helper.close()
}
