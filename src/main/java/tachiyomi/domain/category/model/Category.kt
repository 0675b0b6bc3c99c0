/*
 * An id paired with a name; equality compares both fields.
 */
package tachiyomi.domain.category.model

data class Category(
    val id: Long,
    val name: String,
)
