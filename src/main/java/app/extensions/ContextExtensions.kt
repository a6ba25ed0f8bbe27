/*
 * Context helpers for the display locale and for spotting an activity laid out in a drawer.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import java.util.Locale

/**
 * The locale the context's resources are shown in (see currentLocale).
 */
fun Context.getLocale(): Locale = currentLocale()

/**
 * True when the context is an activity whose content is laid out in a navigation drawer.
 */
fun Context.hasNavigationDrawer(): Boolean {
    // Only an Activity itself passes, so a wrapper around one or the application context gives
    // false; only the content view's first child is checked.
    val content = (this as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return false
    return content.childCount > 0 && content.getChildAt(0) is DrawerLayout
}
