/*
 * Models the type-specific details of a search point of interest as a sealed set of variants, so a
 * `when` over them can be exhaustive. Each top-level variant is marked for a generated Moshi
 * adapter, and every field is nullable.
 */
package com.brarivia.brarivia.model.search.poi

import com.brarivia.brarivia.model.search.Value
import com.squareup.moshi.JsonClass

sealed class PoiDetails {
    /**
     * Holds the details only as one JSON string, with no structured fields.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(val jsonValue: String) : PoiDetails()

    @JsonClass(generateAdapter = true)
    data class SkiAreaDetails(
        val height: Height?,
        val slopes: Slopes?,
        val loipes: Loipes?,
        val lifts: Lifts?,
        val facilities: Facilities?,
        val activities: List<Value>?,
        val audience: List<Value>?
    ) : PoiDetails() {
        /**
         * `min` and `max` share the single `unit` string.
         */
        data class Height(val min: Int?, val max: Int?, val unit: String?)
        /**
         * `total` is stored separately and is not computed from `blue`, `red` and `black`, so
         * nothing here keeps them consistent.
         */
        data class Slopes(
            val blue: Int?,
            val red: Int?,
            val black: Int?,
            val total: Int?,
            val unit: String?
        )

        data class Loipes(val classic: Int?, val skating: Int?, val total: Int?, val unit: String?)
        /**
         * As with slopes, `total` is its own field, not a sum of the counts.
         */
        data class Lifts(
            val dragCount: Int?,
            val chairCount: Int?,
            val gondolaCount: Int?,
            val total: Int?
        )

        data class Facilities(val skiRental: Boolean?)
    }

    @JsonClass(generateAdapter = true)
    data class BeachDetails(
        val properties: Properties?,
        val facilities: Facilities?,
        val area: Area?,
        val activities: List<Value>?,
        val audience: List<Value>?
    ) : PoiDetails() {
        data class Properties(val type: Value?, val popularity: Value?, val slope: Value?)
        data class Facilities(
            val restaurant: Boolean?,
            val lifeguard: Boolean?,
            val shower: Boolean?,
            val barrierfree: Boolean?,
            val parking: Boolean?,
            val sport: Boolean?,
            val dogs: Boolean?
        )

        /**
         * `length` and `width` share one `unit`.
         */
        data class Area(val length: Int?, val width: Int?, val unit: String?)
    }
}
