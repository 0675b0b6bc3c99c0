// Stand-in for AppCompat's Toolbar (its menu host) and ActionMenuView (its click listener and menu callback).
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

class Toolbar {
    @JvmField val mMenuHostHelper = MenuHostHelper()
}

class ActionMenuView {
    @JvmField var mOnMenuItemClickListener: OnMenuItemClickListener? = null
    @JvmField var mMenuBuilderCallback: MenuBuilder.Callback? = null

    class OnMenuItemClickListener(@JvmField val holder: Any)
}
