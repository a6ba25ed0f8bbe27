/*
 * Returns the first Poi across all of the map's lists whose id matches, or null.
 */
package app.pricing

import com.brarivia.brarivia.model.search.poi.Poi

object PoiLookup {
    fun findPoiById(poiId: String?, pois: Map<String, List<Poi>>): Poi? {
        return pois.values.flatten().find { poi -> poi.id == poiId }
    }
}
