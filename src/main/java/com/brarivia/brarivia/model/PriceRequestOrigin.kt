/*
 * Enumerates the two origins a price request can be tagged with.
 */
package com.brarivia.brarivia.model

enum class PriceRequestOrigin {
    DETAIL_PRICE_LOAD,
    DETAIL_PRICE_CALENDAR,
}
