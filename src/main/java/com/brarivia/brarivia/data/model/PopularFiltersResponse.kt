/*
 * Holds an optional integer total and an optional list of PopularAmenity entries.
 */
package com.brarivia.brarivia.data.model

data class PopularFiltersResponse(val selectedAmenitiesSum: Int?, val amenities: List<PopularAmenity>?)
