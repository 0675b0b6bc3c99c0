// Stand-in for Play services measurement's flag classes: each zzX.zza supplies its flags object, whose flags tests set.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

// A flag gives the value that its creator gave it.
class Flag(private val value: Any?) {
    fun zza() = value
}

interface zznc
object zznb : zznc {
    lateinit var zzb: Flag; lateinit var zzc: Flag; lateinit var zze: Flag; lateinit var zzf: Flag
    lateinit var zzg: Flag; lateinit var zzh: Flag; lateinit var zzl: Flag; lateinit var zzp: Flag
    lateinit var zzs: Flag; lateinit var zzv: Flag; lateinit var zzae: Flag; lateinit var zzag: Flag
    lateinit var zzaj: Flag; lateinit var zzao: Flag; lateinit var zzar: Flag; lateinit var zzas: Flag
    lateinit var zzat: Flag; lateinit var zzau: Flag; lateinit var zzaw: Flag; lateinit var zzax: Flag
    lateinit var zzay: Flag
}
object zzmz { val zza = Supplier<zznc> { zznb } }

interface zzoa
object zznz : zzoa { lateinit var zzc: Flag }
object zznx { val zza = Supplier<zzoa> { zznz } }

interface zznj
object zznm : zznj { lateinit var zza: Flag; lateinit var zzd: Flag }
object zznk { val zza = Supplier<zznj> { zznm } }

interface zzoz
object zzpc : zzoz { lateinit var zzc: Flag; lateinit var zze: Flag; lateinit var zzf: Flag }
object zzpa { val zza = Supplier<zzoz> { zzpc } }

interface zzob
object zzoe : zzob { lateinit var zzb: Flag; lateinit var zzc: Flag }
object zzoc { val zza = Supplier<zzob> { zzoe } }

interface zzpw
object zzpv : zzpw { lateinit var zza: Flag }
object zzpt { val zza = Supplier<zzpw> { zzpv } }

interface zzpq
object zzpp : zzpq { lateinit var zzb: Flag; lateinit var zzd: Flag }
object zzpn { val zza = Supplier<zzpq> { zzpp } }

interface zznv
object zzny : zznv { lateinit var zzb: Flag }
object zznw { val zza = Supplier<zznv> { zzny } }

interface zzoh
object zzok : zzoh { lateinit var zza: Flag }
object zzoi { val zza = Supplier<zzoh> { zzok } }

interface zzpf
object zzpi : zzpf { lateinit var zze: Flag }
object zzpg { val zza = Supplier<zzpf> { zzpi } }
