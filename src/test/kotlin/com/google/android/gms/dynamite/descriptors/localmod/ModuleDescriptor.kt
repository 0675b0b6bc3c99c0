/*
 * Exposes one constant, MODULE_VERSION, fixed at 3.
 */
package com.google.android.gms.dynamite.descriptors.localmod

object ModuleDescriptor {
    const val MODULE_VERSION = 3
}
