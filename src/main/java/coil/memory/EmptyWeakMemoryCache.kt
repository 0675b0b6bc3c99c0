/*
 * Implements several unrelated interfaces in one class, and the constructor's classId chooses
 * which value zza() reads. The weak memory cache part keeps nothing: lookups miss and stores are
 * dropped. selectModule gets a local and a remote version from the IVersions it is given, then
 * turns them into a SelectionResult. The companion builds a top-to-bottom LinearGradient from a
 * color list.
 */
package coil.memory

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.internal.measurement.zznb
import com.google.android.gms.internal.measurement.zznk
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zznz
import com.google.android.gms.internal.measurement.zzoc
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzpa
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpp
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzpv
import com.google.android.gms.measurement.internal.zzfh
import kotlin.coroutines.CoroutineContext

/** A [WeakMemoryCache] that always returns `null`. */
internal class EmptyWeakMemoryCache(private val classId: Int) : CreationExtras.Key<Any?>,
    CoroutineContext.Key<CoroutineContext.Element>, WeakMemoryCache, DynamiteModule.VersionPolicy, zzfh<Any?> {

    /**
     * Every lookup misses, so callers must always fall back to another source.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    /**
     * The bitmap and extras are dropped, so a later get for the same key still returns null.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        // Do nothing.
    }

    /**
     * Nothing is stored, so there is nothing to trim at any level.
     */
    override fun trimMemory(level: Int) {
        // Do nothing.
    }

    /**
     * The result is built from the two IVersions calls, in order: local first, then remote. Both
     * use the same context and moduleId.
     */
    override fun selectModule(context: Context, moduleId: String, logger: DynamiteModule.VersionPolicy.IVersions): SelectionResult {
        val result = SelectionResult()
        // The local version is read first because it decides the flag passed to the remote query
        // below.
        result.localVersion = logger.zza(context, moduleId)
        // zzb gets true for its last argument only when the local version is 0.
        result.remoteVersion = if (result.localVersion != 0) {
            logger.zzb(context, moduleId, false)
        } else {
            logger.zzb(context, moduleId, true)
        }

        // selection is 0 when both are 0, -1 when the local version is at least the remote one, and 1
        // otherwise. For example, local 5 and remote 5 give -1, while local 3 and remote 5 give 1.
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            // Neither version is available.
            result.selection = 0
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1
        } else {
            result.selection = 1
        }

        // The three fields are set before returning, so the caller always gets a filled
        // SelectionResult.
        return result
    }

    /**
     * Each branch first casts the result of a holder's get(), and a type mismatch throws
     * ClassCastException. Then it returns the named value's zza() cast to Boolean, Long, Double or
     * String. Cases 21 and 28 and the else branch narrow a Long to Int, so, for example,
     * 4294967297L becomes 1. The else branch handles every classId other than 12 to 28, including
     * 0 to 11.
     */
    override fun zza(): Any? {
        return when (classId) {
            12 -> {
                zznx.zza.get() as zznz
                zznz.zzc.zza() as Boolean
            }
            13 -> {
                zznk.zza.get() as zznm
                zznm.zza.zza() as Boolean
            }
            14 -> {
                zzmz.zza.get() as zznb
                zznb.zzb.zza() as Long
            }
            15 -> {
                zzmz.zza.get() as zznb
                zznb.zzg.zza() as Long
            }
            16 -> {
                zzmz.zza.get() as zznb
                zznb.zzaw.zza() as Long
            }
            17 -> {
                zzmz.zza.get() as zznb
                zznb.zzas.zza() as Long
            }
            18 -> {
                zzpa.zza.get() as zzpc
                zzpc.zze.zza() as Long
            }
            19 -> {
                zzpa.zza.get() as zzpc
                zzpc.zzc.zza() as Double
            }
            20 -> {
                zzmz.zza.get() as zznb
                zznb.zzag.zza() as Long
            }
            21 -> {
                zzmz.zza.get() as zznb
                (zznb.zzl.zza() as Long).toInt()
            }
            22 -> {
                zzmz.zza.get() as zznb
                zznb.zzv.zza() as String?
            }
            23 -> {
                zzmz.zza.get() as zznb
                zznb.zzae.zza() as String?
            }
            24 -> {
                zzoc.zza.get() as zzoe
                zzoe.zzc.zza() as Boolean
            }
            25 -> {
                zzpt.zza.get() as zzpv
                zzpv.zza.zza() as Boolean
            }
            26 -> {
                zzpn.zza.get() as zzpp
                zzpp.zzb.zza() as Boolean
            }
            27 -> {
                zzpn.zza.get() as zzpp
                zzpp.zzd.zza() as Boolean
            }
            28 -> {
                zzmz.zza.get() as zznb
                (zznb.zzar.zza() as Long).toInt()
            }
            else -> {
                zzmz.zza.get() as zznb
                (zznb.zzau.zza() as Long).toInt()
            }
        }
    }

    companion object {
        /**
         * Creates a linear gradient from top to bottom for the colors passed in
         */
        @JvmStatic
        fun verticalGradient(colors: List<Color>): LinearGradient {
            // The end point at infinite y stretches the gradient over the whole drawn height,
            // whatever its size. The first color sits at the top edge.
            return LinearGradient(
                colors,
                start = Offset(0f, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            )
        }
    }
}
