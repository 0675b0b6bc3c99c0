// Stand-in for AppCompat's MenuBuilder and MenuPresenter callbacks.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.MenuItem

/**
 * Holds only the context; AppCompat's MenuBuilder also holds and manages menu items.
 */
open class MenuBuilder(val context: Context) {
    interface Callback {
        fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
        fun onMenuModeChange(menu: MenuBuilder)
    }
}

interface MenuPresenter {
    interface Callback {
        fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean)
        fun onOpenSubMenu(subMenu: MenuBuilder): Boolean
    }
}
