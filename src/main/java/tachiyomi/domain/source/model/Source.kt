/*
 * Holds only a source name, which alone decides equality.
 */
package tachiyomi.domain.source.model

data class Source(
    val name: String,
)
