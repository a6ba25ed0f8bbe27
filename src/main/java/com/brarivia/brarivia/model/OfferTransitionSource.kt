/*
 * Lists seven named sources that an offer transition can carry, with no extra data.
 */
package com.brarivia.brarivia.model

enum class OfferTransitionSource {

    POST_BOOKING,
    POPULAR_OFFERS,
    RECENT_OFFERS,
    RECOMMENDATION,
    TRIP,
    SEARCH,
    DEEPLINK
}
