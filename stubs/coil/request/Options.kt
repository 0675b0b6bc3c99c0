// Stand-in for the image loader's request Options: the context a mapper works in.
package coil.request

import android.content.Context

class Options(val context: Context)
