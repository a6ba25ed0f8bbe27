/*
 * Each sort option pairs the string stored in order with a string resource ID for its label.
 */
package com.brarivia.brarivia.data.domain.filter

import androidx.annotation.StringRes
import com.brarivia.brarivia.R

enum class SortOrder(val order: String, @StringRes val displayName: Int) {
    RELEVANCE("relevance", R.string.relevance),
    MOST_POPULAR("mostPopular", R.string.most_popular),
    /**
     * The label comes from R.string.best_reviews, not from the constant's name.
     */
    BRARIVIA_SCORE("brariviaScore", R.string.best_reviews),
    REVIEW_COUNT("reviewCount", R.string.most_reviews)
}
