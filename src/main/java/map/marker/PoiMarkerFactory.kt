/*
 * Renders point-of-interest map markers by placing a drawable resource id into one of two inflated
 * layouts, chosen by night mode, over a fixed POI background. The layouts and the IconGenerator
 * are created once and reused, so each call sets the background, then the content, then renders.
 * The normal method uses the plain layout in day mode and the alternate layout at night, and the
 * alternate method swaps that pairing.
 */
package map.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import com.brarivia.brarivia.R
import app.avatar.NightModeChecker

class PoiMarkerFactory(private val context: Context) {

    private val iconGenerator = IconGenerator(context)

    private val layoutInflater: LayoutInflater =
        LayoutInflater.from(context)
    private val poiView: View =
        layoutInflater.inflate(R.layout.map_marker_poi, null)

    /**
     * Must also contain an ImageView with id map_marker_imageView, because both selectors look it
     * up under that one id.
     */
    private val alternatePoiView: View = layoutInflater.inflate(R.layout.map_marker_poi_alternate, null)

    /**
     * The drawable is loaded anew on each call, and the view is returned with that image already
     * set.
     */
    private fun selectPoiView(context: Context, icon: Int): View =
        if (!NightModeChecker.isNightMode(context)) {
            poiView.apply {
                findViewById<ImageView>(R.id.map_marker_imageView)!!.setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
        } else {
            alternatePoiView.apply {
                findViewById<ImageView>(R.id.map_marker_imageView)!!.setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
        }

    private fun selectAlternatePoiView(context: Context, icon: Int): View =
        if (!NightModeChecker.isNightMode(context)) {
            alternatePoiView.apply {
                findViewById<ImageView>(R.id.map_marker_imageView)!!.setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
        } else {
            poiView.apply {
                findViewById<ImageView>(R.id.map_marker_imageView)!!.setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
        }

    fun createPoiIcon(icon: Int): BitmapDescriptor {
        // The background drawable is fetched on every call rather than cached, and it is the same
        // for both modes.
        iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_poi_bg))
        iconGenerator.setContentView(selectPoiView(context, icon))

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    fun createAlternatePoiIcon(icon: Int): BitmapDescriptor {
        iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_poi_bg))
        iconGenerator.setContentView(selectAlternatePoiView(context, icon))

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }
}
