/*
 * Groups the UTM source values for sharing, checkout and review attribution.
 */
package com.brarivia.brarivia.model

data class AttributionInfo(
    val shareUtmSource: String,
    val checkoutUtmSource: String,
    val reviewUtmSource: String
)
