package app.review

import api.OfferApi
import vp.t_2
import java.util.Locale

class ReviewTranslator(private val offersApi: OfferApi, private val reviewItemGenerator : ReviewItemGenerator) {
    /**
     * Refetches the review in the given locale and rebuilds the row from the response.
     */
    fun getTranslation(review: ReviewListItem.Text, locale: Locale) : t_2<ReviewListItem.Text> {
        return offersApi.getReview(review.offerId, review.id, locale.toString())
            .u {
                reviewItemGenerator.generateReviewItem(it)
            }
            .C(kr.a_2.c())
            .v(xp.a_2.a())
    }
}
