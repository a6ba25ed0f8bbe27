/*
 * Renders text map markers as bitmaps, choosing a layout and a bubble background by the current
 * night-mode state. Both layouts and both bubbles are loaded once and reused, and one
 * IconGenerator is shared. Each call therefore sets the background, then the content view with its
 * new text, and only then renders. The alternate method keeps the same steps but swaps which
 * layout and bubble go with each mode.
 */
package map.marker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import com.brarivia.brarivia.R
import app.avatar.NightModeChecker

class MarkerIconFactory(private val context: Context) {

    private val iconGenerator = IconGenerator(context)

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Inflated without a parent, so this single instance is reused and its text is overwritten on
     * every call.
     */
    private val markerView: View = layoutInflater.inflate(R.layout.map_marker, null)
    private val alternateMarkerView: View = layoutInflater.inflate(R.layout.map_marker_alternate, null)

    private val bubble = ContextCompat.getDrawable(context, R.drawable.map_bubble)
    private val alternateBubble = ContextCompat.getDrawable(context, R.drawable.map_bubble_alternate)

    /**
     * Night mode pairs map_marker with bubble, and day mode pairs map_marker_alternate with
     * alternateBubble; the chosen view is returned after its text is set.
     */
    private fun selectMarkerView(context: Context, markerText: String): View =
            if (NightModeChecker.isNightMode(context)) {
                markerView.apply {
                    findViewById<TextView>(R.id.map_marker_textView)!!.text = markerText
                }
            } else {
                alternateMarkerView.apply {
                    findViewById<TextView>(R.id.map_marker_alternate_textView)!!.text = markerText
                }
            }

    private fun selectMarkerBackground(context: Context): Drawable? =
            if (NightModeChecker.isNightMode(context)) bubble else alternateBubble

    /**
     * Inverts the layout-to-mode pairing of selectMarkerView, so it must stay matched with
     * selectAlternateMarkerBackground or the text style and bubble will mismatch.
     */
    private fun selectAlternateMarkerView(context: Context, markerText: String): View =
            if (NightModeChecker.isNightMode(context)) {
                alternateMarkerView.apply {
                    findViewById<TextView>(R.id.map_marker_alternate_textView)!!.text = markerText
                }
            } else {
                markerView.apply {
                    findViewById<TextView>(R.id.map_marker_textView)!!.text = markerText
                }
            }

    private fun selectAlternateMarkerBackground(context: Context): Drawable? =
            if (NightModeChecker.isNightMode(context)) alternateBubble else bubble

    /**
     * Example: in night mode, createMarkerIcon("5") draws map_marker showing 5 on the bubble
     * drawable.
     */
    fun createMarkerIcon(markerText: String): BitmapDescriptor {
        alternateMarkerView.apply {
            findViewById<TextView>(R.id.map_marker_alternate_textView)!!.text = markerText
        }

        iconGenerator.setBackground(selectMarkerBackground(context))
        iconGenerator.setContentView(selectMarkerView(context, markerText))

        // makeIcon draws whatever background and view were last set on the shared generator, so
        // both setters must run first within the same call.
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    fun createAlternateMarkerIcon(markerText: String): BitmapDescriptor {
        iconGenerator.setBackground(selectAlternateMarkerBackground(context))
        iconGenerator.setContentView(selectAlternateMarkerView(context, markerText))

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }
}
