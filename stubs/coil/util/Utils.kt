// Stand-in for the image loader's utilities: the asset URI check.
package coil.util

import android.net.Uri

// Assets are addressed as file:///android_asset/...
fun isAssetUri(uri: Uri) = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
