// Stand-in for Play services dynamite's helpers zzg (API 28 and up) and zzi (before).
package com.google.android.gms.dynamite

class zzg(id: Int)

class zzi(id: Int)
