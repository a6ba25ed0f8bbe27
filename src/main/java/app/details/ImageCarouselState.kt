/*
 * Models the image carousel as loading, empty, or available with presentation items; Available
 * overrides toString to print its images.
 */
package app.details

import app.presentation.ImageCarouselPresentationItem

sealed class ImageCarouselState {
    data class Available(val images: List<ImageCarouselPresentationItem>) : ImageCarouselState() {
        override fun toString(): String = "ImageCarouselAvailable(images=$images)"
    }
    object Loading : ImageCarouselState()
    object Empty : ImageCarouselState()
}
