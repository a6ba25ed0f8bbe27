/*
 * Turns an offer's review quotes into highlight items made of the quote text and its author.
 */
package app.mapping

import app.details.ReviewHighlightState
import app.presentation.ReviewHighlightPresentationItem
import com.brarivia.brarivia.model.search.Offer

/**
 * Maps Offer.ReviewQuote list into the review-highlight carousel state.
 */
class ReviewMapper {

    fun mapReviews(from: Offer?): ReviewHighlightState {
        val reviews = from?.reviewsQuotes
        // A null offer, a missing list or an empty list all give the unavailable state.
        if (reviews.isNullOrEmpty()) return ReviewHighlightState.ReviewHighlightUnavailable

        val reviewItems = ArrayList<ReviewHighlightPresentationItem>()
        reviews.forEach { quote ->
            val quoteText = quote.quote
            // Quotes without text are skipped. A non-empty list made only of such quotes still
            // returns the available state, with no items.
            if (quoteText != null) {
                reviewItems.add(ReviewHighlightPresentationItem(quoteText, quote.author))
            }
        }
        return ReviewHighlightState.ReviewHighlightAvailable(reviewItems)
    }
}
