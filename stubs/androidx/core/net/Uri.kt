// Stand-in for AndroidX core's String.toUri, handing on to android.net.Uri.parse.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
