/*
 * Both public methods share create and differ only in size and in which of badge and icon takes
 * the primary colour. create loads and tints the drawable, fills a circle over the whole square
 * bitmap, draws the icon in its middle half and wraps the bitmap for the map. A missing drawable
 * gives null, so callers must handle a marker without an icon.
 */
package icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.extensions.resolveColor
import com.brarivia.brarivia.R

/**
 * Map marker icons for POIs: the POI drawable centred on a round badge. The selected badge is
 * larger and filled with the primary colour, the unselected one is white with a primary icon.
 */
class PoiIconFactory(private val context: Context) {

    fun selectedIcon(@DrawableRes iconRes: Int): BitmapDescriptor? =
        create(iconRes, SELECTED_SIZE_DP, context.resolveColor(R.attr.colorPrimary), android.graphics.Color.WHITE)

    fun unselectedIcon(@DrawableRes iconRes: Int): BitmapDescriptor? =
        create(iconRes, UNSELECTED_SIZE_DP, android.graphics.Color.WHITE, context.resolveColor(R.attr.colorPrimary))

    private fun create(@DrawableRes iconRes: Int, sizeDp: Int, badgeColor: Int, iconColor: Int): BitmapDescriptor? {
        // mutate keeps the tint from changing other users of the same drawable resource.
        val drawable = AppCompatResources.getDrawable(context, iconRes)?.mutate() ?: return null
        // dp to pixels, truncated: 40 dp at density 2.625 gives 105 px.
        val size = (sizeDp * context.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badgeColor }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // The quarter inset on each side leaves the icon the middle half: at 105 px the inset is
        // 26 and the icon spans 26 to 79.
        val inset = size / 4
        DrawableCompat.setTint(drawable, iconColor)
        drawable.setBounds(inset, inset, size - inset, size - inset)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private companion object {
        const val SELECTED_SIZE_DP = 40
        const val UNSELECTED_SIZE_DP = 32
    }
}
