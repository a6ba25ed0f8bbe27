package app.analytics

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws a drawable resource, vectors included, into a bitmap, e.g. for a map marker.
 */
object VectorBitmapUtils {

    /** Null when the resource cannot be loaded. */
    @JvmStatic
    fun loadVectorBitmap(context: Context, @DrawableRes resId: Int): Bitmap? =
        AppCompatResources.getDrawable(context, resId)?.toBitmap()
}
