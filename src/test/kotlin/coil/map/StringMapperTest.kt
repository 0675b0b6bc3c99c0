/*
 * Checks StringMapper under Robolectric, where the constructor number picks the mapping. 0 parses
 * a string into a Uri, 1 wraps bytes in a ByteBuffer, 2 turns Uris into Files, and 3 takes an
 * HttpUrl's text. 4 and 5 yield android.resource Uris, from a resource id or from a type-and-name
 * resource Uri.
 */
package coil.map

import android.content.pm.PackageInfo
import android.net.Uri
import coil.request.Options
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StringMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun map(id: Int, data: Any) = StringMapper(id).map(data, Options(context))

    init {
        // The framework's package, whose resources the android.resource URIs name.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "android" })
    }

    @Test
    fun mapsEachKind() {
        assertEquals(Uri.parse("https://a.b/c"), map(0, "https://a.b/c"))
        val bytes = byteArrayOf(1, 2)
        // assertSame on the backing array shows the buffer wraps the given bytes, not a copy.
        assertSame(bytes, (map(1, bytes) as ByteBuffer).array())
        assertEquals("https://a.b/c?d=1", map(3, "https://a.b/c?d=1".toHttpUrl()))
        val ok = android.R.string.ok
        assertEquals(Uri.parse("android.resource://${context.packageName}/$ok"), map(4, ok))
        assertEquals(Uri.parse("android.resource://android/$ok"), map(5, Uri.parse("android.resource://android/string/ok")))
    }

    @Test
    fun uriToFile() {
        // Plain and file: paths map to Files, with spaces and # kept. Asset, content, root-only
        // and relative Uris give null.
        mapOf(
            "file:///sdcard/a.png" to File("/sdcard/a.png"),
            "/sdcard/a b#c" to File("/sdcard/a b#c"),
            "file:///android_asset/a.png" to null,
            "content://x/a.png" to null,
            "file:///" to null,
            "a.png" to null,
        ).forEach { (uri, file) -> assertEquals(uri, file, map(2, Uri.parse(uri))) }
    }

    @Test
    fun resourceMisses() {
        // An id with no resource behind it gives null rather than an exception.
        assertNull(map(4, 0x7f0affff))
        // A wrong scheme, or a path without both type and name, gives null. A well-formed name the
        // package lacks throws.
        assertNull(map(5, Uri.parse("content://android/string/ok")))
        assertNull(map(5, Uri.parse("android.resource://android/ok")))
        assertThrows(IllegalStateException::class.java) { map(5, Uri.parse("android.resource://android/string/no_such")) }
    }
}
