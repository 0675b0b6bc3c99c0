/*
 * Checks how a Markdown image is sized. Before its file loads, the image shows as a 64 dp square
 * between the surrounding words. Once loaded, it is scaled to fit the composer's box while keeping
 * its aspect ratio. A server answer with an error status keeps the square. shownAfterLoad renders
 * once, then sleeps 20 ms and recomposes up to 100 times, stopping as soon as the shown list
 * differs from the placeholder output.
 */
package com.halilibo.richtext.markdown

import android.graphics.Bitmap
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.dp
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteImageTest {
    /**
     * Writes a blank PNG of the given pixel size to a new temp file, so only its width and height
     * can affect the sizes checked below.
     */
    private fun image(width: Int, height: Int) = File.createTempFile("image", ".png").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Every test composer starts bounded at 300 by 1000 dp, and images are fitted into these
     * bounds.
     */
    private fun box() = ComposerImpl(RuntimeEnvironment.getApplication(), maxWidth = 300.dp, maxHeight = 1000.dp)

    /**
     * The first assertion pins the pre-load state, so a later change can only come from the image
     * finishing its load.
     */
    private fun shownAfterLoad(url: String, composer: ComposerImpl = box()): List<String> {
        Markdown("Changes ![cover]($url) end", composer)
        assertEquals(listOf("Changes", "Image cover size(64.0dp, 64.0dp)", "end"), composer.shown)
        // A snapshot of the placeholder output; if nothing ever changes, the loop gives up after
        // about two seconds and the placeholder is returned.
        val loading = composer.shown.toList()
        for (wait in 1..100) {
            if (composer.shown != loading) break
            Thread.sleep(20)
            composer.recompose()
        }
        return composer.shown
    }

    @Test
    fun fitsTheLoadedImageInItsBoxKeepingTheRatio() {
        val composer = box()
        // 800x400 in 300 by 1000 dp is limited by width: 300 wide, and half that, 150, high.
        assertEquals("Image cover size(300.0dp, 150.0dp)", shownAfterLoad(image(800, 400).path, composer)[1])
        // The box turns: the same loaded image fits its new bounds.
        composer.maxWidth = 1000.dp
        composer.maxHeight = 100.dp
        // Recomposing without reloading: 800x400 in 1000 by 100 dp is limited by height, giving
        // 200 by 100.
        composer.recompose()
        assertEquals("Image cover size(200.0dp, 100.0dp)", composer.shown[1])
        // A tall 500x2000 image in a fresh default box is limited by height: 1000 high, a quarter
        // of that, 250, wide.
        assertEquals("Image cover size(250.0dp, 1000.0dp)", shownAfterLoad(image(500, 2000).path)[1])
        // A server answering 404 with an image body is an error: the 64 dp square stays.
        val page = image(100, 100).readBytes()
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 404 with a real PNG body of the declared length.
        server.createContext("/") { it.sendResponseHeaders(404, page.size.toLong()); it.responseBody.use { b -> b.write(page) } }
        server.start()
        assertEquals("Image cover size(64.0dp, 64.0dp)", shownAfterLoad("http://127.0.0.1:${server.address.port}/a.png")[1])
        server.stop(0)
    }
}
