/*
 * Holds one review of an offer as immutable value types: the review carries its provider, an
 * original and a translated comment, aggregate rating data and a list of named ratings, with most
 * fields nullable.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonClass
import java.util.Date

data class Review(
    val id: String,
    val offerId: String,
    val provider: Provider?,
    val publishedAt: Date?,
    val comment: Comment?,
    val translatedComment: Comment?,
    val aggregated: Aggregated?,
    val rating: Float?,
    val ratingDetails: List<Map<String, Float>>,
    val name: String?
) {
    @JsonClass(generateAdapter = true)
    data class Aggregated(
        val rating: Float?,
        val link: String?,
        val count: Int?
    )

    /**
     * The generated Moshi adapter rejects JSON where the non-null id or shortName is missing or
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Provider(
        val id: String,
        val logoUrl: String?,
        val legalName: String?,
        val shortName: String
    )

    /**
     * Used for both comment and translatedComment in Review.
     */
    @JsonClass(generateAdapter = true)
    data class Comment(
        val title: String?,
        val general: String?,
        val negative: String?,
        val positive: String?,
        val language: String?
    )

    @JsonClass(generateAdapter = true)
    data class RatingDetail(
        val id: String?,
        val rating: Float?
    )
}
