/*
 * Holds one parsed page of reviews: the review list plus metadata that pairs a paging cursor with
 * rating statistics. The @JsonClass marks tell Moshi to use dedicated adapters for these classes.
 * The cursor can turn its nextPage link into a page number on demand.
 */
package com.brarivia.brarivia.data.model.review

import android.net.Uri
import com.squareup.moshi.JsonClass
import app.config.CalendarComponent

@JsonClass(generateAdapter = true)
data class ReviewResponse(
    val metaData: Metadata,
    val reviews: List<Review>
) {
    @JsonClass(generateAdapter = true)
    data class Metadata(
        val cursor: Cursor,
        val statistics: Statistics
    ) {
        @JsonClass(generateAdapter = true)
        data class Cursor(
            val totalCount: Int,
            val nextPage: String?,
            val previousPage: String?
        ) {
            // nextPage is a relative link; resolve it against the base URL to read its pageIndex query parameter
            val pageIndex: Int?
                get() = nextPage?.let {
                    val uri = Uri.parse("${CalendarComponent.getInstance().baseUrl()}$it")
                    // For example, a nextPage of "/reviews?pageIndex=3" yields 3. If the parameter
                    // is absent the result is null, and if it is not an integer toInt throws
                    // NumberFormatException.
                    uri.getQueryParameter("pageIndex")?.toInt()
                }
        }

        @JsonClass(generateAdapter = true)
        data class Statistics(
            val reviewCount: Int,
            val textReviewCount: Int,
            val averageRating: Float?,
            val averageRatingDetails: List<RatingDetail>?
        ) {
            data class RatingDetail(
                val id: String?,
                val rating: Float?
            )
        }
    }
}
