/*
 * Pairs a carousel image URL with a flag for showing an overlay.
 */
package app.presentation

data class ImageCarouselPresentationItem(
    val imageUrl: String,
    val showImageOverlay: Boolean,
)
