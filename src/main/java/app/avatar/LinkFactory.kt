package app.avatar

import android.net.Uri
import com.brarivia.brarivia.model.search.Offer
import java.util.Date

/**
 * Represents a simple factory for generating in and out bound URLs.
 */
interface LinkFactory {
    /**
     * Creates a link to the specified [gotoEndpoint] and appends the given parameters.
     *
     * @param gotoEndpoint The endpoint to navigate to.
     * @param isExactPrice Whether to use the exact price.
     * @param checkIn The check-in [Date].
     * @param checkOut The check-out [Date].
     * @param adults The number of adults.
     * @param children The number of children.
     * @param childrenAges The ages of the children.
     * @return The [Uri] of the link.
     */
    fun createGotoLink(
        gotoEndpoint: String,
        isExactPrice: Boolean,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri

    /**
     * Creates a link to the specified [offerId] and appends the given parameters.
     *
     * @param offerId The ID of the offer.
     * @param checkIn The check-in [Date].
     * @param checkOut The check-out [Date].
     * @param adultsCount The number of adults.
     * @param childrenCount The number of children.
     * @return The link.
     */
    fun createContactUrl(offerId: String, checkIn: Date?, checkOut: Date?, adultsCount: Int, childrenCount: Int): String

    /**
     * Creates an In-App Review link to the specified [reviewId] and appends the given parameters.
     *
     * @param reviewId The ID of the review.
     * @return The [Uri] of the link.
     */
    fun createInAppReviewLink(reviewId: String, params: Map<String, String>? = null): Uri

    /**
     * Creates a link for a given [offer] and appends the given parameters.
     *
     * @param offer The offer.
     * @param isExactPrice Whether to use the exact price.
     * @param searchId The ID of the search.
     * @param checkIn The check-in [Date].
     * @param checkOut The check-out [Date].
     * @param adults The number of adults.
     * @param children The number of children.
     * @param childrenAges The ages of the children.
     * @return The [Uri] of the link.
     */
    fun createOfferLink(
        offer: Offer,
        isExactPrice: Boolean,
        searchId: String?,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri
}
