// Stand-in for Compose's Modifier: a chain of named elements.
package androidx.compose.ui

interface Modifier {
    fun then(other: Modifier): Modifier = if (this === Modifier) other else Chain(this, other)

    private data class Chain(val outer: Modifier, val inner: Modifier) : Modifier {
        override fun toString() = "$outer.$inner"
    }

    companion object : Modifier {
        override fun toString() = "Modifier"
    }
}
