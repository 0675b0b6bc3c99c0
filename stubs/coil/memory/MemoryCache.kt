// Stand-in for the image loader's memory cache types.
package coil.memory

import android.graphics.Bitmap

interface MemoryCache {
    /**
     * This key lacks the extras map that coil's Key also compares.
     */
    data class Key(val key: String)

    data class Value(val bitmap: Bitmap, val extras: Map<String, Any> = emptyMap())
}

interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
    fun trimMemory(level: Int)
}

internal interface WeakMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
    fun trimMemory(level: Int)
}
