/*
 * Fills the resort header with a zoom-animated image, a title, an altitude and slopes summary, and
 * an optional region label. The animation and title strings are loaded once when the component is
 * built. bindResort then splits the resort name at its first slash to get the title and the
 * region.
 */
package pelvoria.ui

import android.annotation.SuppressLint
import android.view.animation.AnimationUtils
import app.analytics.TextFormatter
import app.databinding.PelvoRiaDetailBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import app.image.ImageLoader
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class PelvoRiaHeaderComponent(
    private val rootView: PelvoRiaDetailBinding,
    onBackPressed: () -> Unit
) {
    private val zoomInAnimation = AnimationUtils.loadAnimation(rootView.root.context, R.anim.zoom_in)
    private val altitudeTitle = rootView.root.resources.getString(R.string.theme_ski_altitude_title)
    private val slopesTitle = rootView.root.resources.getString(R.string.theme_ski_slopes_title)

    init {
        
        rootView.toolbar.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * For "Alpha/Tyrol" the slash is at index 5, which gives "Tyrol". With no slash, or a slash at
     * index 0, it takes the first region's name up to its first comma, so "Tyrol, Austria" gives
     * "Tyrol". It returns null when there is no region.
     */
    private fun extractRegionName(pelvoRia: PelvoRia): String? {
        return pelvoRia.name.indexOf("/").let { idx ->
            if (idx > 0) {
                pelvoRia.name.substring(idx + 1)
            } else {
                pelvoRia.regions?.firstOrNull()?.name?.split(",")?.firstOrNull()
            }
        }
    }

    /**
     * Returns the text before the first slash, or the whole name when there is no slash; split
     * always yields at least one element.
     */
    private fun extractResortTitle(pelvoRia: PelvoRia): String? {
        return pelvoRia.name.split("/").firstOrNull()
    }

    @SuppressLint("SetTextI18n")
    fun bindResort(pelvoRia: PelvoRia) {
        // Falls back to the first region's image when the resort has none.
        val imageUrl = pelvoRia.imageUrl ?: pelvoRia.regions?.firstOrNull()?.imageUrl

        ImageLoader.loadInto(imageUrl, rootView.imageView)
        rootView.imageView.startAnimation(zoomInAnimation)

        rootView.header.pelvoRiaName.text = extractResortTitle(pelvoRia)
        val altitudeValueUnit = TextFormatter.unitLabel(rootView.root.context, pelvoRia.details.altitude.unit)
        val altitudeValue = pelvoRia.details.altitude.max
        val altitudeDescription = "$altitudeTitle $altitudeValue $altitudeValueUnit"

        val slopesValueUnit = TextFormatter.unitLabel(rootView.root.context, pelvoRia.details.slopes.unit)
        val slopesValue = pelvoRia.details.slopes.total?.toLong()
        val slopesDescription = "$slopesTitle $slopesValue $slopesValueUnit"
        val interpunkt = rootView.root.resources.getString(R.string.interpunkt)
        // Reads as the altitude title, maximum altitude and unit, then the interpunkt, then the
        // slopes title, total converted to Long and unit.
        rootView.header.pelvoRiaDescription.text = "$altitudeDescription $interpunkt $slopesDescription"
        // The region label is shown only when a region name could be extracted, and hidden
        // otherwise.
        extractRegionName(pelvoRia)?.let {
            rootView.header.pelvoRiaRegion.setVisible()
            rootView.header.pelvoRiaRegion.text = it
        } ?: rootView.header.pelvoRiaRegion.setGone()
    }
}
