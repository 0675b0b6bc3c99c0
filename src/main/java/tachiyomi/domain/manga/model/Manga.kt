/*
 * Holds only a manga title, which alone decides equality.
 */
package tachiyomi.domain.manga.model

data class Manga(
    val title: String,
)
