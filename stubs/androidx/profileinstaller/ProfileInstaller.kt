// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback, in the shape its implementers override.
package androidx.profileinstaller

import java.io.Serializable

object ProfileInstaller {
    interface DiagnosticsCallback {
        fun onResultReceived(resultCode: Int, data: Serializable)
        fun onDiagnosticReceived()
    }
}
