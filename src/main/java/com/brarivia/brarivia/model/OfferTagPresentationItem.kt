/*
 * Pairs a tag's text with a category that defaults to OTHER.
 */
package com.brarivia.brarivia.model

data class OfferTagPresentationItem(
    val text: String,
    val tagType: TagType = TagType.OTHER
) {
    enum class TagType {
        DEALS, URGENCY, NEW, ECO, OTHER, FLEXIBLE_DATE
    }
}
