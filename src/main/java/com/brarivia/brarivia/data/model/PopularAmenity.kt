/*
 * Nullable record that pairs a type and a value with a float probability; every field may be null.
 */
package com.brarivia.brarivia.data.model

data class PopularAmenity(
    val type: String?,
    val value: String?,
    val probability: Float?
)
