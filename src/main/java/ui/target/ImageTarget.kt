/*
 * Callbacks for image load stages; each defaults to doing nothing.
 */
package ui.target

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onSuccess(result: Drawable) {}
}
