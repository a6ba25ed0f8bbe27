/*
 * Lists the UI elements that can start a page transition; each event's transitionSource holds one
 * of these values.
 */
package analytics.model

/**
 * Enum values are serialized by their constant names, so renaming a constant changes the encoded
 * value.
 */
enum class TransitionSource {
    DOMESTIC_DESTINATIONS,
    SEARCH_RESULT_ITEM,
    SEARCH_RESULT_ITEM_CAROUSEL_CTA,
    MAP_SEARCH_ITEM,
    TRAVEL_GUIDE_SEARCH_ITEM,
    THEME_SEARCH_RESULT_ITEM,
    BOTTOM_CTA,
    GALLERY_CTA,
    ALTERNATIVE_OFFERS_CTA,
    CUSTOMER_SERVICE_CTA,
    REVIEWS_CTA,
    RESERVATION_DETAIL_FAQ_CTA,
    RESERVATION_DETAIL_SEE_LISTING_CTA,
    RESERVATION_DETAIL_REVEIW_ITEM
}
