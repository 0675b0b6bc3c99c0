/*
 * Converts one kind of input into another, with the kind fixed by classId: a string becomes a Uri,
 * a byte array becomes a ByteBuffer, a local path Uri becomes a File, an HttpUrl becomes its
 * string, and a resource id becomes an android.resource Uri. Each of cases 0 to 4 returns from
 * inside the when, so only other classId values reach the slow path below it. That path expects a
 * Uri. A null result means the input is not mapped.
 */
package coil.map

import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options
import coil.util.isAssetUri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

internal class StringMapper(private val classId: Int) {

    fun map(data: Any, options: Options): Any? {
        when (classId) {
            0 -> return (data as String).toUri()
            1 -> return ByteBuffer.wrap(data as ByteArray)
            2 -> {
                data as Uri
                // The result is null for asset Uris, for any scheme other than file, and for paths
                // that are not absolute or have no segment. For example, "/sdcard/a.png" with no
                // scheme passes these checks.
                return if (isAssetUri(data) || data.scheme != null && data.scheme != "file" ||
                    !(data.path.orEmpty().startsWith('/') && data.pathSegments.firstOrNull() != null)
                ) {
                    null // Skip URIs that Coil can't handle.
                } else if (data.scheme == "file") {
                    // Optimize `File` creation if we have a file:/// URI.
                    data.path?.let(::File)
                } else {
                    // With no scheme, the whole Uri string is the path, so "/sdcard/a.png" becomes
                    // File("/sdcard/a.png").
                    File(data.toString())
                }
            }
            3 -> return (data as HttpUrl).toString()
            4 -> {
                val context = options.context
                // Fast path: check if the resource exists.
                val resourceId = (data as Number).toInt()
                try {
                    // An unknown id throws NotFoundException. Both that and a null entry name end
                    // the mapping with null instead of building a Uri that points nowhere.
                    if (context.resources.getResourceEntryName(resourceId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                // Build a `Uri` that points at the resource in this app's package.
                return "android.resource://${context.packageName}/$resourceId".toUri()
            }
        }

        // Slow path: parse the resource from the `Uri`.
        data as Uri
        if (data.scheme != "android.resource") return null
        val packageName = data.authority
        if (packageName.isNullOrBlank() || data.pathSegments.size != 2) return null

        val packageResources = options.context.packageManager
            .getResourcesForApplication(packageName.orEmpty())
        val resourceId = packageResources.getIdentifier(
            data.pathSegments[1],
            data.pathSegments[0],
            packageName,
        )
        // getIdentifier gives 0 when nothing matches, so a well-formed but unknown name throws
        // IllegalStateException here rather than returning null.
        check(resourceId != 0) { "Invalid android.resource URI: $data" }
        return "android.resource://$packageName/$resourceId".toUri()
    }
}
