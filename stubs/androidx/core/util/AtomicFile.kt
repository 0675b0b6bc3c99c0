// Stand-in for AndroidX core util: AtomicFile (its merged mLegacyBackupName slot) and Preconditions.
package androidx.core.util

class AtomicFile(@JvmField val mLegacyBackupName: Any?)

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any): T = reference ?: throw NullPointerException(errorMessage.toString())
}
