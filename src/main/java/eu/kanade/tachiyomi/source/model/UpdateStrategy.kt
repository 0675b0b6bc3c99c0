/*
 * Two strategies whose ordinals, 0 and 1, are the stored column values.
 */
package eu.kanade.tachiyomi.source.model

enum class UpdateStrategy {
    ALWAYS_UPDATE,
    ONLY_FETCH_ONCE,
}
