package com.halilibo.richtext.markdown

import android.graphics.Bitmap
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.dp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteImageTest {
    private fun image(width: Int, height: Int) = File.createTempFile("image", ".png").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun shownAfterLoad(file: File): List<String> {
        val composer = ComposerImpl(RuntimeEnvironment.getApplication(), maxWidth = 300.dp, maxHeight = 1000.dp)
        Markdown("Changes ![cover](${file.path}) end", composer)
        assertEquals(listOf("Changes", "Image cover size(64.0dp, 64.0dp)", "end"), composer.shown)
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
        assertEquals("Image cover size(300.0dp, 150.0dp)", shownAfterLoad(image(800, 400))[1])
        assertEquals("Image cover size(250.0dp, 1000.0dp)", shownAfterLoad(image(500, 2000))[1])
    }
}
