/*
 * Provides a lazily created main-looper Handler, and a Drawable's intrinsic size as a Compose
 * Size, Unspecified when either dimension is negative.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

private val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
internal fun getMainHandler(): Handler = mainHandler.value
internal val Drawable.intrinsicSize: Size
    get() =
        when {
            intrinsicWidth >= 0 && intrinsicHeight >= 0 ->
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            else -> Size.Unspecified
        }
