/*
 * Writes isEnabled directly; a disabled view ignores clicks and touches.
 */
package app.extensions

import android.view.View

/**
 * Sets whether the view takes input; called without an argument it turns the view off, e.g. a
 * selection box that has no callback to report to.
 */
fun View.setEnabledState(enabled: Boolean = false) {
    isEnabled = enabled
}
