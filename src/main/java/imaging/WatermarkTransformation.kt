/*
 * Coil applies this transformation to a loaded bitmap and gets back a copy with the drawable
 * painted over its middle. The input bitmap itself is never drawn on, and when the drawable cannot
 * be loaded the input is returned as it is.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws a watermark drawable over the centre of the loaded image, a quarter of the image wide and
 * at 75% opacity, as the compose Watermark widget shows it.
 */
class WatermarkTransformation(
    context: Context,
    @DrawableRes private val watermarkRes: Int
) : Transformation {

    private val appContext = context.applicationContext

    /**
     * Coil keys cached results by this string, so images marked with different drawables are
     * cached apart.
     */
    override val cacheKey: String = "${WatermarkTransformation::class.java.name}-$watermarkRes"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // mutate() keeps the bounds and alpha set below from changing other users of the same
        // drawable resource.
        val drawable = ContextCompat.getDrawable(appContext, watermarkRes)?.mutate() ?: return input
        // Canvas needs a mutable bitmap, hence the mutable copy; a bitmap without a config is
        // copied as ARGB_8888.
        val output = input.copy(input.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)
        val width = output.width / 4
        // Keeps the drawable's aspect ratio; a drawable without an intrinsic size is drawn square.
        val height = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            // For example, a 1000x800 image and a 200x100 drawable give a 250x125 mark at left
            // 375, top 337 (integer division).
            width * drawable.intrinsicHeight / drawable.intrinsicWidth
        } else width
        val left = (output.width - width) / 2
        val top = (output.height - height) / 2
        drawable.setBounds(left, top, left + width, top + height)
        drawable.alpha = 191
        drawable.draw(canvas)
        return output
    }
}
