/*
 * Looks up a recently viewed offer by id in the repository's list and returns the first match, or
 * null when none matches.
 */
package com.brarivia.brarivia.ui

import androidx.lifecycle.ViewModel
import app.recent.RecentlyViewedOffersRepository
import com.brarivia.brarivia.model.RecentlyViewedOffer

class BottomBarViewModel(
    private val recentOfferService: RecentlyViewedOffersRepository,
) : ViewModel() {
    fun findRecentlyViewedOffer(offerId: String): RecentlyViewedOffer? {
        return recentOfferService.getOffers().find { it.offerId == offerId }
    }
}
