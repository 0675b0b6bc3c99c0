/*
 * Checks EmptyNetworkObserver in several forms under Robolectric. It stays online after shutdown,
 * and its number 4 form is a rectangle shape. Its companion shares one percent table. Its number 0
 * form creates SQLite open helpers and takes profile callbacks without throwing.
 */
package coil.network

import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyNetworkObserverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlineAndMenuCallback() {
        val observer = EmptyNetworkObserver(0)
        observer.shutdown()
        // shutdown does not change the answer: it still reports online.
        assertTrue(observer.isOnline())
        val menu = MenuBuilder(context)
        observer.onCloseMenu(menu, true)
        // Closing the menu must not throw, and opening a submenu is declined.
        assertFalse(observer.onOpenSubMenu(menu))
    }

    @Test
    fun rectangleShape() {
        val outline = EmptyNetworkObserver(4).createOutline(Size(3f, 4f), LayoutDirection.Rtl, Density(2f))
        // The outline covers the whole size whatever the layout direction or density.
        assertEquals(Outline.Rectangle(Rect(0f, 0f, 3f, 4f)), outline)
        assertEquals("RectangleShape", EmptyNetworkObserver(4).toString())
        // Number 5 prints as something other than RectangleShape.
        assertNotEquals("RectangleShape", EmptyNetworkObserver(5).toString())
    }

    @Test
    fun sharedPercentTable() {
        val table = EmptyNetworkObserver.getOurPercent()
        assertEquals(91, table.size)
        // Each call returns the same 91-entry table rather than a new one.
        assertSame(table, EmptyNetworkObserver.getOurPercent())
    }

    @Test
    fun openHelperFactoryAndProfileCallback() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE t (x INTEGER)")
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // The trailing true asks for the no-backup directory, which the file check relies on.
        val config = SupportSQLiteOpenHelper.Configuration(context, "t.db", callback, true)
        val factory = EmptyNetworkObserver(0)
        val helper = factory.create(config)
        // Each create builds a new helper from the same configuration.
        assertNotSame(helper, factory.create(config))
        // onCreate made the table, in the file named, out of backups.
        helper.writableDatabase.execSQL("INSERT INTO t VALUES (1)")
        assertTrue(context.noBackupFilesDir.resolve("t.db").exists())
        helper.close()
        // These calls only need to return without throwing.
        factory.onResultReceived(1, "data")
        factory.onDiagnosticReceived()
    }
}
