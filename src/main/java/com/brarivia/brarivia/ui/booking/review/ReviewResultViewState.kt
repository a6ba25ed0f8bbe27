/*
 * Immutable screen state: a loading flag, an optional error holding an int code, an image URL and
 * the rating shown.
 */
package com.brarivia.brarivia.ui.booking.review

import com.brarivia.brarivia.ui.util.data.Lce as Resource

data class ReviewResultViewState(
    val loading: Boolean = false,
    val fetchError: Resource.Error<Int>? = null,
    val imgUrl: String = "",
    val reviewValue: Float = 0f,
) {
    companion object {
        private val DEFAULT = ReviewResultViewState()
    }
}
