/*
 * Builds ReviewsPager instances that share one injected OfferApi, one per offer and sort order.
 */
package app.review

import api.OfferApi

class ReviewsPagerFactory(
    private val offersApi: OfferApi
) {
    fun createPager(offerId: String, sortBy: ReviewsPager.SortOrder) =
        ReviewsPager(offerId, offersApi, sortBy)
}
