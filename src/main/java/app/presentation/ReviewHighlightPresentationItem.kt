/*
 * Holds a review highlight's text with an optional author name.
 */
package app.presentation

data class ReviewHighlightPresentationItem(
    val reviewText: String,
    val author: String?,
)
