/*
 * Merges recently viewed offers and recent searches from two repositories into one recents list
 * held in a state flow. Nothing is loaded until refresh runs, and each call rebuilds the list from
 * both sources.
 */
package com.brarivia.brarivia.ui.recent.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.RecentlyViewedOffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.recent.RecentSearchRepository
import app.recent.RecentlyViewedOffersRepository
import app.recent3.RecentEntry
import app.recent3.RecentViewState

class RecentViewModel(
    private val recentSearchesService: RecentSearchRepository,
    private val recentOffersService: RecentlyViewedOffersRepository
) : ViewModel(), DefaultLifecycleObserver {
    private val mutableState = MutableStateFlow(RecentViewState())
    val state = mutableState.asStateFlow()

    fun refresh() {
        // sortedWith is stable, so offers [A, B(abandoned), C] become [B, A, C], and each offer is
        // then wrapped by its abandoned flag.
        val offers: MutableList<RecentEntry> = recentOffersService.getOffers()
            .sortedWith(RecentOfferComparator())
            .asSequence()
            .map { offer ->
                if (offer.isAbandoned()) RecentEntry.AbandonedOffer(offer)
                else RecentEntry.RecentOffer(offer)
            }
            .toMutableList()
        // Each stored query is parsed back into criteria and paired with its result metadata.
        val searches = recentSearchesService.searches.map { metadata ->
            val searchCriteria = SearchCriteria.fromSearchQuery(metadata.searchQuery)
            RecentEntry.RecentSearch(searchCriteria, metadata.searchResultMetadata)
        }
        // Searches go after all offers.
        offers.addAll(searches)
        // copy keeps every other field of the current state and swaps only recents.
        mutableState.update { it.copy(recents = offers) }
    }

    private class RecentOfferComparator : Comparator<RecentlyViewedOffer> {
        override fun compare(offer: RecentlyViewedOffer, other: RecentlyViewedOffer): Int {
            // Negating the flag makes abandoned offers compare as false, which sorts before true.
            return compareValues(!offer.isAbandoned(), !other.isAbandoned())
        }
    }
}
