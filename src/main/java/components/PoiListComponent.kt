/*
 * Fills a view-binding section by hand. setPois rebuilds the grid from scratch on each call, and
 * each click goes to whatever listener is set at the moment it happens.
 */
package components

import android.widget.TextView
import app.analytics.PoiFormatter
import app.databinding.AroundYouSectionBinding
import com.brarivia.brarivia.model.search.poi.Poi

/**
 * The "around you" section of the offer page: the location name and a grid with the nearest
 * point of interest of each category; clicking one reports that POI.
 */
class PoiListComponent(private val binding: AroundYouSectionBinding) {

    /**
     * Read at click time, so a listener set after setPois still receives clicks. While it is null,
     * clicks do nothing.
     */
    private var poiClickListener: ((Poi?) -> Unit)? = null

    fun setOnPoiClickListener(listener: (Poi?) -> Unit) {
        poiClickListener = listener
    }

    fun setLocationName(name: String?) {
        binding.locationDetails.text = name.orEmpty()
    }

    /** One entry per category, the first POI of each list (the lists come sorted by distance). */
    fun setPois(pois: Map<String, List<Poi>>) {
        val grid = binding.poiGrid
        // Clearing first keeps repeated calls from stacking duplicate entries.
        grid.removeAllViews()
        // Categories with an empty list are skipped, and entries follow the map's iteration order.
        pois.values.mapNotNull { it.firstOrNull() }.forEach { poi ->
            val item = TextView(grid.context)
            // An empty distance string is dropped. For example, "Museum" with "1 km" shows "Museum
            // · 1 km", but with no distance just "Museum". A null name leaves only the distance.
            item.text = listOfNotNull(poi.name, PoiFormatter.formatDistance(grid.context, poi).ifEmpty { null })
                .joinToString(" · ")
            item.setOnClickListener { poiClickListener?.invoke(poi) }
            grid.addView(item)
        }
    }
}
