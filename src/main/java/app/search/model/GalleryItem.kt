/*
 * Builds the gallery item list for an offer. Each photo becomes an image item, and a non-empty
 * gallery gets one trailing share-and-like item that reuses the first photo's URL. Items compare
 * by their URLs and overlay flag.
 */
package app.search.model

import com.brarivia.brarivia.model.search.Offer

sealed class GalleryItem {
    class ImageItem(
        private val url: String,
        private val overlay: Boolean?,
    ) : GalleryItem() {
        fun getUrl(): String = url
        fun getOverlay(): Boolean? = overlay

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageItem) return false
            if (url != other.url) return false
            if (overlay != other.overlay) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (overlay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Image(url=$url, overlay=$overlay)"
        }
    }

    class ShareLikeItem(
        private val backgroundImageUrl: String,
    ) : GalleryItem() {
        fun getUrl(): String = backgroundImageUrl

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareLikeItem) return false
            if (backgroundImageUrl != other.backgroundImageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return backgroundImageUrl.hashCode()
        }

        override fun toString(): String {
            return "ShareLike(backgroundImageUrl=$backgroundImageUrl)"
        }
    }

    companion object {
        /**
         * With photos [a, b] the result is Image(a), Image(b), ShareLike(a). A null photos list
         * gives an empty list. An empty list stays empty, because the share item is added only
         * when images exist.
         */
        fun fromOffer(offer: Offer): List<GalleryItem> =
            offer.photos?.let { photos ->
                photos.map<Offer.Photo, GalleryItem> { ImageItem(it.l!!, it.overlay) }.toMutableList().apply {
                    // a non-empty gallery ends with a share/like page backed by the first photo
                    if (isNotEmpty()) add(ShareLikeItem(photos.first().l!!))
                }
            }.orEmpty()
    }
}
