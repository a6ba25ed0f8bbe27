/*
 * Pairs a point of interest with its distance to the house.
 */
package com.brarivia.brarivia.model.search.poi

data class OfferPoiWithDistance(
    val poi: Poi,
    val distanceToHouse: Double
)
