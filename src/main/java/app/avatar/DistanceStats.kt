/*
 * Each statistic reads distanceToHouse from every item; the unit is whatever that field holds.
 */
package app.avatar

import com.brarivia.brarivia.model.search.poi.OfferPoiWithDistance

/** Min, max and mean of the POI distances to the house; 0.0 for an empty list. */
object DistanceStats {

    fun minDistance(list: List<OfferPoiWithDistance>): Double =
        list.minOfOrNull { it.distanceToHouse } ?: 0.0

    fun maxDistance(list: List<OfferPoiWithDistance>): Double =
        list.maxOfOrNull { it.distanceToHouse } ?: 0.0

    /**
     * The empty check keeps the mean at 0.0 instead of NaN from dividing by zero.
     */
    fun averageDistance(list: List<OfferPoiWithDistance>): Double =
        if (list.isEmpty()) 0.0 else list.sumOf { it.distanceToHouse } / list.size
}
