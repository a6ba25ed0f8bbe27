package app.analytics

import app.review.ReviewListItem

/** Decides which reviews get the "translate this review" action. */
object ReviewFilter {

    /**
     * True when the review is written in another language than [lang] (the app's language code);
     * a review without a language is not offered for translation.
     */
    fun isForeignReview(review: ReviewListItem.Text, lang: String): Boolean =
        review.language.isNotBlank() && !review.language.equals(lang, ignoreCase = true)
}
