/*
 * Checks EmptyWeakMemoryCache under Robolectric. Its cache form keeps nothing, and
 * verticalGradient builds a top-to-bottom LinearGradient. selectModule reports module versions and
 * a choice. Its number-picked zza readers, like those of EmptyNetworkObserver, return the shared
 * Flag field each number maps to.
 */
package coil.memory

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import coil.network.EmptyNetworkObserver
import com.google.android.gms.internal.measurement.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyWeakMemoryCacheTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsNothing() {
        val cache = EmptyWeakMemoryCache(0)
        val key = MemoryCache.Key("a")
        cache.set(key, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), emptyMap(), 4)
        // Nothing set survives: get returns null after a trim at level 0.
        cache.trimMemory(0)
        assertNull(cache.get(key))
    }

    @Test
    fun verticalGradient() {
        val colors = listOf(Color(1), Color(2))
        // The gradient runs from the origin straight down to an infinite end, so it spans whatever
        // height it is drawn in.
        val expected = LinearGradient(colors, Offset(0f, 0f), Offset(0f, Float.POSITIVE_INFINITY))
        assertEquals(expected, EmptyWeakMemoryCache.verticalGradient(colors))
    }

    @Test
    fun selectModule() {
        // Local version, remote version (none here) and the choice: 0 none, -1 local.
        listOf("localmod" to listOf(3, 0, -1), "absent" to listOf(0, 0, 0)).forEach { (id, expected) ->
            val p = EmptyWeakMemoryCache(0).selectModule(context, id, EmptyNetworkObserver(0))
            // The module id doubles as the failure message, naming the case that broke.
            assertEquals(id, expected, listOf(p.localVersion, p.remoteVersion, p.selection))
        }
    }

    /**
     * One flag case. id picks the reader, stored goes into the Flag, and read is what zza must
     * return, narrowed where the reader wants an Int. set writes the Flag into its field.
     */
    private class R(val id: Int, val stored: Any?, val read: Any? = stored, val set: (Flag) -> Unit)

    @Test
    fun measurementFlags() {
        /**
         * A stored Long past Int range reads back as its low 32 bits, e.g. 2^32 + 21 as 21. Id 0
         * is a valid reader too.
         */
        val weak = listOf(
            R(12, true) { zznz.zzc = it }, R(13, false) { zznm.zza = it }, R(14, 14L) { zznb.zzb = it },
            R(15, 15L) { zznb.zzg = it }, R(16, 16L) { zznb.zzaw = it }, R(17, 17L) { zznb.zzas = it },
            R(18, 18L) { zzpc.zze = it }, R(19, 1.9) { zzpc.zzc = it }, R(20, 20L) { zznb.zzag = it },
            R(21, (1L shl 32) + 21, 21) { zznb.zzl = it }, R(22, null) { zznb.zzv = it },
            R(23, "23") { zznb.zzae = it }, R(24, true) { zzoe.zzc = it }, R(25, false) { zzpv.zza = it },
            R(26, true) { zzpp.zzb = it }, R(27, false) { zzpp.zzd = it }, R(28, 28L, 28) { zznb.zzar = it },
            R(0, 29L, 29) { zznb.zzau = it },
        )
        val net = listOf(
            R(13, 31L, 31) { zznb.zzat = it }, R(14, "32") { zznb.zzax = it }, R(15, 33L) { zznb.zzay = it },
            R(16, 34L) { zznb.zzs = it }, R(17, 35L) { zznb.zzaj = it }, R(18, (1L shl 32) + 36, 36) { zznb.zzp = it },
            R(19, "37") { zzpc.zzf = it }, R(20, true) { zznm.zzd = it }, R(21, 39L, 39) { zznb.zzc = it },
            R(22, "40") { zznb.zzf = it }, R(23, 41L) { zznb.zzh = it }, R(24, false) { zzoe.zzb = it },
            R(25, "43") { zznb.zze = it }, R(26, true) { zzny.zzb = it }, R(27, 45L, 45) { zznb.zzao = it },
            R(28, false) { zzok.zza = it }, R(0, true) { zzpi.zze = it },
        )
        // Unset, a flag holds the plain value of the type its reader casts to.
        assertEquals(listOf(false, 0L, 0.0, null), listOf(12, 14, 19, 22).map { EmptyWeakMemoryCache(it).zza() })
        (weak + net).forEach { it.set(Flag(it.stored)) }
        weak.forEach { assertEquals("weak ${it.id}", it.read, EmptyWeakMemoryCache(it.id).zza()) }
        net.forEach { assertEquals("net ${it.id}", it.read, EmptyNetworkObserver(it.id).zza()) }
        /**
         * A stored value of the wrong type fails at the reader's cast.
         */
        zznb.zzb = Flag("not a long")
        assertThrows(ClassCastException::class.java) { EmptyWeakMemoryCache(14).zza() }
    }
}
