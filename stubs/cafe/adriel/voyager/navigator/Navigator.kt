// Stand-in for voyager's Navigator: a stack of screens.
package cafe.adriel.voyager.navigator

import cafe.adriel.voyager.core.screen.Screen

class Navigator(screen: Screen) {
    /**
     * This is a plain list, unlike voyager's snapshot-state stack.
     */
    val items = mutableListOf(screen)
    val lastItem get() = items.last()

    fun push(screen: Screen) {
        items += screen
    }

    fun pop(): Boolean = (items.size > 1).also { if (it) items.removeAt(items.lastIndex) }

    fun popUntilRoot() {
        while (pop()) Unit
    }
}
