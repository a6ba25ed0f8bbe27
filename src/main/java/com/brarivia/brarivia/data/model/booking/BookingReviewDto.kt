/*
 * Models a booking review read from JSON under the names in each annotation, with every part
 * optional except uuid, and reduces it to a stored review record through toReviewEntity.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * uuid has no default, so a reader must supply it, while every other property falls back to null
 * when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class BookingReviewDto(
    @param:Json(name = "comment")
    val comment: Comment? = null,
    @param:Json(name = "customer")
    val customer: Customer? = null,
    @param:Json(name = "metaData")
    val metaData: MetaData? = null,
    @param:Json(name = "rating")
    val rating: Rating? = null,
    @param:Json(name = "travelInfo")
    val travelInfo: List<String?>? = null,
    @param:Json(name = "uuid")
    val uuid: String,
) {
    @JsonClass(generateAdapter = true)
    data class Comment(
        @param:Json(name = "negative")
        val negative: String? = null,
        @param:Json(name = "positive")
        val positive: String? = null,
        @param:Json(name = "summary")
        val summary: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Customer(
        @param:Json(name = "isAnonymous")
        val isAnonymous: Boolean? = null,
        @param:Json(name = "name")
        val name: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class MetaData(
        @param:Json(name = "isSubmitted")
        val isSubmitted: Boolean? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Rating(
        @param:Json(name = "average")
        val average: Float? = null,
    )

    /**
     * Carries over only the id, the submitted flag and the average rating; comment, customer and
     * travelInfo are dropped, and a missing metaData or rating gives null for its field rather
     * than failing.
     */
    fun toReviewEntity() =
        BookingEntity.ReviewEntity(
            id = uuid,
            submitted = metaData?.isSubmitted,
            average = rating?.average,
        )
}
