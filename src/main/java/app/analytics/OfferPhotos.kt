package app.analytics

import com.brarivia.brarivia.model.search.Offer

/**
 * Picks photo urls out of an offer's photo list.
 */
object OfferPhotos {

    /**
     * The medium-size url of the photo at [index], or null when the offer, the photo or its url is
     * missing.
     */
    fun getPhotoUrl(offer: Offer?, index: Int): String? = offer?.photos?.getOrNull(index)?.m
}
