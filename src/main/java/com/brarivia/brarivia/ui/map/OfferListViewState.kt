/*
 * Offers plus favorites held as a Set, so duplicates are kept once.
 */
package com.brarivia.brarivia.ui.map

import presentation.map.MapOfferPresentationItem

data class OfferListViewState(
    val offers: List<MapOfferPresentationItem> = listOf(),
    val favorites: Set<String> = setOf()
)
