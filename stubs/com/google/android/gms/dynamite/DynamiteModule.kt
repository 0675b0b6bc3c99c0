// Stand-in for Play services' DynamiteModule: its version policy and the module versions installed.
package com.google.android.gms.dynamite

import android.content.Context

object DynamiteModule {
    interface VersionPolicy {
        fun selectModule(context: Context, moduleId: String, logger: IVersions): SelectionResult

        // The versions found and the choice: 0 none, -1 the local module, 1 the remote one.
        class SelectionResult {
            var localVersion = 0
            var remoteVersion = 0
            var selection = 0
        }

        interface IVersions {
            fun zza(context: Context, name: String): Int
            fun zzb(context: Context, name: String, preferRemote: Boolean): Int
        }
    }

    // A module bundled with the app has a descriptor class giving its MODULE_VERSION; else none is local.
    @JvmStatic
    fun getLocalVersion(context: Context, moduleId: String): Int = try {
        Class.forName("com.google.android.gms.dynamite.descriptors.$moduleId.ModuleDescriptor", true, context.classLoader)
            .getDeclaredField("MODULE_VERSION").getInt(null)
    } catch (e: ClassNotFoundException) {
        0
    }

    // The remote version comes from the Play services host; there is none here, so none is offered.
    @JvmStatic
    fun zza(context: Context, moduleId: String, preferRemote: Boolean): Int = 0
}
