/*
 * Converts whole dp values to float pixels using these resources' display density.
 */
package app.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Resources.dpToPx(dps: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), displayMetrics)
