// Stand-in for Play services measurement's flag classes: each zzX.zza supplies its flags object. With no flag server,
// each flag holds the plain value of the type that its reader casts to; a test may give it another.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

// A flag gives the value that its creator gave it.
class Flag(private val value: Any?) {
    fun zza() = value
}

interface zznc
object zznb : zznc {
    var zzb = Flag(0L)
    var zzc = Flag(0L)
    var zze = Flag(null)
    var zzf = Flag(null)
    var zzg = Flag(0L)
    var zzh = Flag(0L)
    var zzl = Flag(0L)
    var zzp = Flag(0L)
    var zzs = Flag(0L)
    var zzv = Flag(null)
    var zzae = Flag(null)
    var zzag = Flag(0L)
    var zzaj = Flag(0L)
    var zzao = Flag(0L)
    var zzar = Flag(0L)
    var zzas = Flag(0L)
    var zzat = Flag(0L)
    var zzau = Flag(0L)
    var zzaw = Flag(0L)
    var zzax = Flag(null)
    var zzay = Flag(0L)
}
object zzmz { val zza = Supplier<zznc> { zznb } }

interface zzoa
object zznz : zzoa {
    var zzc = Flag(false)
}
object zznx { val zza = Supplier<zzoa> { zznz } }

interface zznj
object zznm : zznj {
    var zza = Flag(false)
    var zzd = Flag(false)
}
object zznk { val zza = Supplier<zznj> { zznm } }

interface zzoz
object zzpc : zzoz {
    var zzc = Flag(0.0)
    var zze = Flag(0L)
    var zzf = Flag(null)
}
object zzpa { val zza = Supplier<zzoz> { zzpc } }

interface zzob
object zzoe : zzob {
    var zzb = Flag(false)
    var zzc = Flag(false)
}
object zzoc { val zza = Supplier<zzob> { zzoe } }

interface zzpw
object zzpv : zzpw {
    var zza = Flag(false)
}
object zzpt { val zza = Supplier<zzpw> { zzpv } }

interface zzpq
object zzpp : zzpq {
    var zzb = Flag(false)
    var zzd = Flag(false)
}
object zzpn { val zza = Supplier<zzpq> { zzpp } }

interface zznv
object zzny : zznv {
    var zzb = Flag(false)
}
object zznw { val zza = Supplier<zznv> { zzny } }

interface zzoh
object zzok : zzoh {
    var zza = Flag(false)
}
object zzoi { val zza = Supplier<zzoh> { zzok } }

interface zzpf
object zzpi : zzpf {
    var zze = Flag(false)
}
object zzpg { val zza = Supplier<zzpf> { zzpi } }
