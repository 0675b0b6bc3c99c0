/*
 * Robolectric test that starts MainActivity and reads the lines its composer records instead of
 * drawing. After the first frame it writes a manga and a chapter straight into the activity's
 * database, re-runs the kept composition callbacks and checks the Library list and then, after a
 * click, the Updates list. It then expects a new intent to leave only the home screen on the
 * navigator, and destroying the activity to close the database driver.
 */
package eu.kanade.tachiyomi.ui.main

import android.content.Intent
import eu.kanade.tachiyomi.NetworkHelperTypeReference
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import eu.kanade.tachiyomi.ui.home.HomeScreen
import eu.kanade.tachiyomi.ui.manga.track.TrackInfoDialogHomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** Starts the app and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheHomeScreenFedByTheDatabase() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val composer = activity.composer
        println(composer.dump())
        // The starred word is the selected tab, as the later assertion expects the star to move to
        // Updates after the click.
        assertEquals(listOf("[*Library]", "[Updates]", "Library is empty"), composer.shown)

        val now = System.currentTimeMillis()
        activity.mangasQueries.insert(
            1, "/m/1", null, null, null, null, "Berserk", 0, null, true, null, null,
            true, 0, 0, 0, now, UpdateStrategy.ALWAYS_UPDATE, 0, now,
        )
        // Both placeholders take the same timestamp, filling date_upload and date_fetch.
        activity.driver.execute(null, "INSERT INTO chapters(manga_id, name, read, bookmark, date_upload, date_fetch) VALUES (1, 'Ch. 1', 0, 0, ?, ?)", 2) {
            bindLong(0, now)
            bindLong(1, now)
        }
        // Nothing re-renders on its own: recompose clears the record and re-runs the kept
        // callbacks so that the new rows appear.
        composer.recompose()
        assertEquals(listOf("[*Library]", "[Updates]", "Berserk"), composer.shown)
        composer.click("Updates")
        composer.recompose()
        assertEquals(listOf("[Library]", "[*Updates]", "Berserk: Ch. 1"), composer.shown)

        activity.navigator.push(TrackInfoDialogHomeScreen("Berserk"))
        controller.newIntent(Intent())
        assertTrue(activity.navigator.lastItem is HomeScreen)
        assertEquals(1, activity.navigator.items.size)

        // NetworkHelper holds the application, and the database closes with the activity.
        assertSame(activity.application, Injekt.get(NetworkHelperTypeReference()).context)
        controller.pause().stop().destroy()
        assertThrows(IllegalStateException::class.java) { activity.driver.execute(null, "DELETE FROM chapters", 0) }
    }
}
