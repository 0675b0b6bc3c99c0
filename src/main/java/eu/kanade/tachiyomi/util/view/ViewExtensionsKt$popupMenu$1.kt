package eu.kanade.tachiyomi.util.view

import android.view.MenuItem

// The popup menu's click listener: it holds the action for a clicked item.
class `ViewExtensionsKt$popupMenu$1`(@JvmField val `$onMenuItemClick`: (MenuItem) -> Unit)
