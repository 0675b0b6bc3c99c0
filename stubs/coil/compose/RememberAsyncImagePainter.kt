// Stand-in for the image loader's rememberAsyncImagePainter: one painter per request, loading in the background.
package coil.compose

import android.graphics.BitmapFactory
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.memory.EmptyStrongMemoryCache
import coil.request.ImageRequest
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

fun rememberAsyncImagePainter(model: ImageRequest, contentScale: ContentScale): AsyncImagePainter =
    ComposerImpl.current!!.remember(listOf(model)) { AsyncImagePainter().also { load(it, model) } }

private val client by lazy { OkHttpClient() }

private fun load(painter: AsyncImagePainter, request: ImageRequest) {
    // The painter's target role starts the request: Loading, with no placeholder.
    EmptyStrongMemoryCache(painter, 0).onStart(null)
    thread {
        painter.updateState(
            try {
                val data = request.data.toString()
                val bytes = if (data.startsWith("http://") || data.startsWith("https://")) {
                    client.newCall(Request.Builder().url(data).build()).execute().use {
                        // A response that is not successful fails like a missing file.
                        check(it.isSuccessful) { "HTTP ${it.code}" }
                        it.body.bytes()
                    }
                } else {
                    File(data.removePrefix("file://")).readBytes()
                }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
                AsyncImagePainter.State.Success(Painter(Size(bitmap.width.toFloat(), bitmap.height.toFloat())))
            } catch (e: Exception) {
                AsyncImagePainter.State.Error(null)
            },
        )
    }
}
