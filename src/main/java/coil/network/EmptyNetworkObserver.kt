/*
 * Implements many unrelated interfaces in one class, and classId picks which value zza() returns
 * and how toString() reads. As a network observer it always reports online and has nothing to shut
 * down. As a Shape it draws a plain rectangle. As a SQLite factory it builds a framework open
 * helper. As an IVersions it forwards version queries to DynamiteModule, so it can be passed to
 * EmptyWeakMemoryCache.selectModule. The companion lazily creates a shared array on ArcSpline.Arc.
 */
package coil.network

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.compose.animation.core.ArcSpline
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.profileinstaller.ProfileInstaller
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.internal.measurement.zznb
import com.google.android.gms.internal.measurement.zznk
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznw
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzoc
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzoi
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpa
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpg
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.measurement.internal.zzfh
import java.io.Serializable

/** A [NetworkObserver] that is always online. */
internal open class EmptyNetworkObserver(private val classId: Int) : MenuPresenter.Callback, Shape,
    ProfileInstaller.DiagnosticsCallback, SupportSQLiteOpenHelper.Factory, NetworkObserver,
    DynamiteModule.VersionPolicy.IVersions, zzfh<Any?> {

    /**
     * Online in every case, so callers never wait for connectivity.
     */
    override fun isOnline(): Boolean = true

    /**
     * No listener or resource is held, so there is nothing to release.
     */
    override fun shutdown() {
        // Do nothing.
    }

    /**
     * The outline covers the whole size from the top-left origin, with no rounding, whatever the
     * layout direction or density.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    /**
     * Only classId 4 reports "RectangleShape". Every other id falls back to the default Object
     * string.
     */
    override fun toString(): String = when (classId) {
        4 -> "RectangleShape"
        else -> super.toString()
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Do nothing.
    }

    /**
     * Returning false tells the menu presenter that the submenu open was not handled here.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Copies every field of the configuration into a new FrameworkSQLiteOpenHelper. Each call
     * makes a fresh helper and caches nothing.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(
            context = configuration.context,
            name = configuration.name,
            callback = configuration.callback,
            useNoBackupDirectory = configuration.useNoBackupDirectory,
            allowDataLossOnRecovery = configuration.allowDataLossOnRecovery,
        )
    }

    /**
     * Passes the preferRemote flag through unchanged. selectModule sets it to true only when the
     * local version is 0.
     */
    override fun zzb(context: Context, name: String, preferRemote: Boolean): Int {
        return DynamiteModule.zza(context, name, preferRemote)
    }

    /**
     * Gives the version selectModule uses as the local version and compares with the remote one.
     */
    override fun zza(context: Context, name: String): Int {
        return DynamiteModule.getLocalVersion(context, name)
    }

    /**
     * Each branch casts a holder's get() result, which throws ClassCastException on a mismatch,
     * and then returns the named value's zza() with a cast. Cases 13, 18, 21 and 27 narrow a Long
     * to Int. Cases 14, 19, 22 and 25 may return a null String. The else branch handles every
     * classId other than 13 to 28, reading a Boolean.
     */
    override fun zza(): Any? {
        return when (classId) {
            13 -> {
                zzmz.zza.get() as zznb
                (zznb.zzat.zza() as Long).toInt()
            }
            14 -> {
                zzmz.zza.get() as zznb
                zznb.zzax.zza() as String?
            }
            15 -> {
                zzmz.zza.get() as zznb
                zznb.zzay.zza() as Long
            }
            16 -> {
                zzmz.zza.get() as zznb
                zznb.zzs.zza() as Long
            }
            17 -> {
                zzmz.zza.get() as zznb
                zznb.zzaj.zza() as Long
            }
            18 -> {
                zzmz.zza.get() as zznb
                (zznb.zzp.zza() as Long).toInt()
            }
            19 -> {
                zzpa.zza.get() as zzpc
                zzpc.zzf.zza() as String?
            }
            20 -> {
                zznk.zza.get() as zznm
                zznm.zzd.zza() as Boolean
            }
            21 -> {
                zzmz.zza.get() as zznb
                (zznb.zzc.zza() as Long).toInt()
            }
            22 -> {
                zzmz.zza.get() as zznb
                zznb.zzf.zza() as String?
            }
            23 -> {
                zzmz.zza.get() as zznb
                zznb.zzh.zza() as Long
            }
            24 -> {
                zzoc.zza.get() as zzoe
                zzoe.zzb.zza() as Boolean
            }
            25 -> {
                zzmz.zza.get() as zznb
                zznb.zze.zza() as String?
            }
            26 -> {
                zznw.zza.get() as zzny
                zzny.zzb.zza() as Boolean
            }
            27 -> {
                zzmz.zza.get() as zznb
                (zznb.zzao.zza() as Long).toInt()
            }
            28 -> {
                zzoi.zza.get() as zzok
                zzok.zza.zza() as Boolean
            }
            else -> {
                zzpg.zza.get() as zzpi
                zzpi.zze.zza() as Boolean
            }
        }
    }

    /**
     * Results and diagnostics are ignored.
     */
    override fun onResultReceived(resultCode: Int, data: Serializable) {
    }

    override fun onDiagnosticReceived() {
    }

    companion object {
        // Lazily creates the shared percent table on first use.
        @JvmStatic
        fun getOurPercent(): FloatArray {
            // Returns the array stored on ArcSpline.Arc._ourPercent. The first call creates it
            // with 91 zero-filled entries and stores it, and later calls return that same array.
            var percent = ArcSpline.Arc._ourPercent
            if (percent == null) {
                percent = FloatArray(91)
                ArcSpline.Arc._ourPercent = percent
            }
            return percent
        }
    }
}
