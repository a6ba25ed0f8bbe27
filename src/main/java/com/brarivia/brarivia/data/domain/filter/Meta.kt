/*
 * Holds a filter's currency, maximum value and step size, each of which may be absent.
 */
package com.brarivia.brarivia.data.domain.filter

data class Meta(
    val currency: String?,
    val maxValue: Float?,
    val stepSize: Int?,
)
