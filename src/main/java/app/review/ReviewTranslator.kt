/*
 * Fetches one review again in the given locale and rebuilds its text row. The request runs on the
 * IO scheduler and the result arrives on the Android main thread.
 */
package app.review

import api.OfferApi
import io.reactivex.Single
import java.util.Locale
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ReviewTranslator(private val offersApi: OfferApi, private val reviewItemGenerator : ReviewItemGenerator) {
    fun getTranslation(review: ReviewListItem.Text, locale: Locale) : Single<ReviewListItem.Text> {
        return offersApi.getReview(review.offerId, review.id, locale.toString())
            .map {
                // The rebuilt row uses the constructor defaults, so it gets a new random color.
                reviewItemGenerator.generateReviewItem(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
