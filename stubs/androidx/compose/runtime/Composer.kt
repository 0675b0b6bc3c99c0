// Stand-in for the Compose runtime: ComposerImpl records what composables show, in order,
// instead of drawing it, and keeps the restart callbacks that re-invoke them.
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.reflect.KProperty

annotation class Composable

interface Composer {
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
}

fun interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Any?)
}

class ComposerImpl(
    val context: Context,
    val density: Density = Density(context.resources.displayMetrics.density),
    var maxWidth: Dp = Dp.Infinity,
    var maxHeight: Dp = Dp.Infinity,
) : Composer, ScopeUpdateScope {
    /** What is shown, one line an entry: a text, an image with its size, or "[word]" for a clickable. */
    val shown = ArrayList<String>()
    private val clicks = ArrayList<Pair<String, () -> Unit>>()
    private val scopes = ArrayList<(Composer, Int) -> Any?>()
    private val remembered = HashMap<List<Any?>, Any?>()
    private var depth = 0

    fun show(line: String) {
        shown += line
    }

    fun clickable(word: String, onClick: () -> Unit) {
        shown += "[$word]"
        clicks += word to onClick
    }

    /** Runs the action of the last shown clickable entry with this word. */
    fun click(word: String) = clicks.last { it.first == word }.second()

    override fun startRestartGroup(key: Int): Composer {
        depth++
        return this
    }

    /** Only an outermost group keeps its callback: re-invoking it shows the groups inside it again. */
    override fun endRestartGroup(): ScopeUpdateScope? = if (--depth == 0) this else null

    override fun updateScope(block: (Composer, Int) -> Any?) {
        scopes += block
    }

    /** Clears what is shown and invokes every kept callback with this composer and 0. */
    fun recompose() {
        shown.clear()
        clicks.clear()
        val kept = scopes.toList()
        scopes.clear()
        kept.forEach { it(this, 0) }
    }

    fun dump(): String = shown.joinToString("\n")

    @Suppress("UNCHECKED_CAST")
    fun <T> remember(keys: List<Any?>, calculation: () -> T): T = remembered.getOrPut(keys, calculation) as T

    /** Runs [content] with this composer as the one that plain (non-compiled) composables record into. */
    fun <T> composing(content: () -> T): T {
        val previous = current
        current = this
        try {
            return content()
        } finally {
            current = previous
        }
    }

    companion object {
        var current: ComposerImpl? = null
    }
}

private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/** Turns the "static" state of each parameter's changed bits into "same", as a restart does. */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> = object : MutableState<T> {
    override var value = value
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value get() = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

fun <T> remember(vararg keys: Any?, calculation: () -> T): T = ComposerImpl.current!!.remember(keys.toList(), calculation)
