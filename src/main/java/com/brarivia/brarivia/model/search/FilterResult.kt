/*
 * Data holders for search filter results: a nullable list of Filter, plus nested types describing
 * distance, location, amenity and price options as nullable id, value, format, unit and enabled
 * fields.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.data.domain.filter.Filter

/**
 * An object representing possible filters
 */
data class FilterResult(val filtersList: List<Filter>?) {

    data class Amenities(val values: List<ValueWithCount>)

    /**
     * Each distance category is its own nullable list, so an absent category can stay null instead
     * of empty.
     */
    data class Distances(val toBeach: List<Value>?,
                         val toCityCenter: List<Value>?,
                         val toCoast: List<Value>?,
                         val toLake: List<Value>?,
                         val toSkiArea: List<Value>?)

    data class Location(val values: Distances?)

    data class Price(val values: List<ValueWithCount>?)

    /**
     * Carries the same fields as Value plus a count.
     */
    data class ValueWithCount(val value: String?, val id: String?, val format: String?, val unit: String?,
                              val isEnabled: Boolean?, val count: Int?)

    data class Value(val value: String?, val id: String?, val format: String?, val unit: String?,
                     val isEnabled: Boolean?)
}
