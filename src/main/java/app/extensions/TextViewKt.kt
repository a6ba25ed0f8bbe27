/*
 * Applies a text appearance style resource through TextView's single-argument setTextAppearance.
 */
package app.extensions

import android.widget.TextView
import androidx.annotation.StyleRes

fun TextView.applyTextAppearance(@StyleRes resId: Int) =
    setTextAppearance(resId)
