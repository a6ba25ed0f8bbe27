/*
 * Groups a filter's type string with its Meta and its list of FilterValue options; every field is
 * nullable.
 */
package com.brarivia.brarivia.data.domain.filter

data class Filter(
    val meta: Meta?,
    val type: String?,
    val values: List<FilterValue>?
)
