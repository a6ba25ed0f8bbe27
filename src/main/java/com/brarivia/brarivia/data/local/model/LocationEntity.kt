/*
 * Holds an optional name, geohash and float latitude and longitude, each of which may be null.
 */
package com.brarivia.brarivia.data.local.model

data class LocationEntity(
    val lat: Float?,
    val lng: Float?,
    val name: String?,
    val geoHash: String?
)
