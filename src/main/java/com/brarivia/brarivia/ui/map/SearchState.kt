package com.brarivia.brarivia.ui.map

import com.brarivia.brarivia.model.ViewPort

/**
 * Null viewport means none is known yet; filterCount starts at zero. isNoOffers is set when a
 * finished search found nothing.
 */
data class SearchState(
    val filterCount: Int = 0,
    val loading: Boolean = false,
    val fetchError: Boolean = false,
    val viewport: ViewPort? = null,
    val isNoOffers: Boolean = false,
)
