// Stand-in for Play services measurement's zzfh: something that reads one value.
package com.google.android.gms.measurement.internal

interface zzfh<V> {
    fun zza(): V
}
