package tachiyomi.domain.manga.model

data class Manga(
    val id: Long,
    val source: Long,
    val title: String,
    val favorite: Boolean,
    val thumbnailUrl: String?,
)
