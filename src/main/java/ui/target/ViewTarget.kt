/*
 * An image target that also exposes the view it draws into.
 */
package ui.target

import android.view.View

interface ViewTarget<out T : View> : ImageTarget {
    val view: T
}
