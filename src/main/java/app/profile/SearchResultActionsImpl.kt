/*
 * Routes search result actions to an optional SearchResultViewModel, reads the like state from the
 * TripLikeApi and passes likes to the injected callback. When the view model is null, every view
 * model call becomes a no-op that returns Unit. getTripsState, onOfferLiked and the analytics call
 * in searchRegion still run in that case.
 */
package app.profile

import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import analytics.model.TransitionSource as SearchSource
import app.trips3.LikeState
import app.trips3.TripLikeApi
import app.search.model.SearchUrgency
import app.search.ui.SearchResultViewModel

class SearchResultActionsImpl(
    private val getSearchQuery: Function0<SearchQuery>,
    private val viewModel: SearchResultViewModel?,
    private val tripsInteractor: TripLikeApi,
    private val onOfferLikedCallback: (Offer, String?) -> Unit,
) : SearchResultActions {

    /**
     * Map and list clicks both forward to onDatesRequested.
     */
    override fun onMapClicked() = viewModel?.onDatesRequested() ?: Unit

    override fun onFiltersClicked() = viewModel?.onSearchFilterRequested() ?: Unit

    /**
     * Refresh passes false, the same as redoSearch with its default.
     */
    override fun onRefresh() = viewModel?.refreshSearch(false) ?: Unit

    override fun onListClicked() = viewModel?.onDatesRequested() ?: Unit

    override fun onUrgencyClicked(searchUrgency: SearchUrgency) =
        viewModel?.onUrgencyClicked(searchUrgency) ?: Unit

    override fun onFlexibilityChanged(flexibility: Flexibility) =
        viewModel?.updateFlexibility(flexibility) ?: Unit

    override fun applyFreeCancellationFilter() = viewModel?.filterOnlyCancellable() ?: Unit

    /**
     * The guests action cancels the running search through the view model.
     */
    override fun onGuestsClicked() = viewModel?.cancelSearch() ?: Unit

    override fun redoSearch(refresh: Boolean) = viewModel?.refreshSearch(refresh) ?: Unit

    override fun getTripsState(): LikeState = tripsInteractor.getLikeStore()

    override fun onPelvoRiaClicked(resort: PelvoRia) = viewModel?.togglePelvoRia(resort) ?: Unit

    override fun onAmenityClicked(popularAmenity: PopularAmenity) =
        viewModel?.addAmenityFilter(popularAmenity) ?: Unit

    override fun searchRegion(regionName: String, regionId: Int) {
        // The transition is tracked even when the view model is null.
        AnalyticsTracker.trackNearbyRegionsTransition()
        val query = SearchQuery(getSearchQuery())
        // Sets the region by its name and its id as a string, and nulls the four map bounds so the
        // query keeps only the region.
        query.searchValue = regionName
        query.regionIds = regionId.toString()
        query.latNE = null
        query.latSW = null
        query.lngNE = null
        query.lngSW = null
        viewModel?.updateSearchQuery(query) ?: Unit
    }

    override fun onOfferShared(offer: Offer, source: String?) =
        viewModel?.onOfferSelected(offer, source) ?: Unit

    /**
     * Likes skip the view model, so they still work when it is null.
     */
    override fun onOfferLiked(offer: Offer, source: String?) =
        onOfferLikedCallback(offer, source)

    override fun onOfferClicked(
        offer: OfferWithState,
        position: Int,
        scrolledCount: Int,
        searchSource: SearchSource,
    ) =
        viewModel?.onOfferClicked(offer, position, scrolledCount, searchSource) ?: Unit
}
