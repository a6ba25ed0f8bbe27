/*
 * Builds the image carousel from an offer's photos, preferring the m URL and falling back to l. A
 * null offer is reported as loading rather than empty.
 */
package app.mapping

import app.details.ImageCarouselState
import app.presentation.ImageCarouselPresentationItem
import com.brarivia.brarivia.model.search.Offer

/**
 * Maps Offer photos into a carousel state.
 */
class PhotoMapper {

    fun mapPhotos(from: Offer?): ImageCarouselState {
        if (from == null) return ImageCarouselState.Loading

        // Photos with neither URL are dropped. A missing overlay flag means no overlay.
        val images = from.photos?.filter { photo ->
            photo.m != null || photo.l != null
        }?.map { photo ->
            val url = photo.m ?: photo.l
            url?.let { imageUrl ->
                ImageCarouselPresentationItem(
                    imageUrl = imageUrl,
                    showImageOverlay = photo.overlay ?: false
                )
            }
        }?.filterNotNull()

        // Only a null photo list gives Empty. An empty list, or one where every photo is filtered
        // out, still yields Available with no items.
        return if (images != null) {
            ImageCarouselState.Available(images)
        } else {
            ImageCarouselState.Empty
        }
    }
}
