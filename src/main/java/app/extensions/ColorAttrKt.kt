/*
 * Looks up a theme colour attribute, following references, and returns one packed ARGB int.
 */
package app.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The color the context's theme gives the attribute [attr], as an ARGB int. */
@ColorInt
fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // A non-zero resourceId means the attribute points at a colour resource, which is loaded;
    // otherwise data holds the colour itself.
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

/** The color this context's theme gives the attribute [attr]; see [resolveColorAttr]. */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int = resolveColorAttr(this, attr)
