/*
 * Pairs two Float coordinates, lat and lng, in one immutable value.
 */
package com.brarivia.brarivia.model

data class MapLocation(
    val lat: Float,
    val lng: Float
)
