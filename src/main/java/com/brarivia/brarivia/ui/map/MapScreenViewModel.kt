/*
 * Keeps the map screen's state in one StateFlow that each search rewrites. search() marks the
 * state as loading and replaces any running RxJava search; showResult or the error handler then
 * completes it. The criteria and viewport start from the saved-state extras and change through
 * setCriteria and onRedoSearch. Each new result may also replace the viewport and search id that
 * navigateToOffer passes on. Clicks and scrolls only move the selected marker and send events
 * through a buffered channel, which onCleared closes along with the subscriptions.
 */
package com.brarivia.brarivia.ui.map

import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.search7.SearchRepository
import app.trips3.TripLikeApi
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.MapLocation
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.ViewPort
import com.brarivia.brarivia.model.search.SearchResult
import com.google.android.gms.maps.model.LatLngBounds
import config.Config
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import presentation.map.MapMarkerPresentationItem
import presentation.map.MapOfferPresentationItem
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Search results on the map: runs the search for the criteria the screen was opened with (the
 * "searchQuery" extra, a SearchQuery or SearchCriteria) and again for the visible map area or new
 * filters, and turns the offers into markers and cards. One-off navigation goes out as [events].
 */
@HiltViewModel
class MapScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchRepository,
    private val config: Config,
    private val tripsInteractor: TripLikeApi,
) : ViewModel() {

    /**
     * Starts as EMPTY and is replaced whole by showResult. Other writers copy only the part they
     * change, so the rest of the state survives their updates.
     */
    private val state = MutableStateFlow(MapScreenViewState.EMPTY)
    val uiState: StateFlow<MapScreenViewState> = state.asStateFlow()

    /**
     * Every sender uses trySend, so the public callbacks never suspend and can be called from
     * plain UI listeners. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<MapEvent>(Channel.BUFFERED)
    val events: Flow<MapEvent> = eventChannel.receiveAsFlow()

    /**
     * Kotlin runs these initializers in textual order before the init block below, so the first
     * search sees the criteria and viewport from the extras.
     */
    private var criteria: SearchCriteria = readCriteria()
    private var viewport: SearchResult.ViewPort? = readViewPort()
    /**
     * Stays null until a result carries one; a later result without a search id keeps the previous
     * value.
     */
    private var searchId: String? = null

    /**
     * Must be initialized before init, because the first search adds its subscription here;
     * onCleared disposes everything added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest search; search() disposes it before starting the next one.
     */
    private var runningSearch: Disposable? = null

    init {
        search()
    }

    /** The criteria as last searched, area and filters included; handed back to the caller. */
    fun getSearchCriteria(): SearchCriteria = criteria

    /**
     * Replaces all criteria, area included, and searches at once; the viewport and search id stay
     * until a result replaces them.
     */
    fun setCriteria(searchCriteria: SearchCriteria) {
        criteria = searchCriteria
        search()
    }

    /** Searches again inside the map area the user is looking at. */
    fun onRedoSearch(bounds: LatLngBounds) {
        // Only the four corners of the location change; the other location fields and all filters
        // stay. For example, bounds from (10.0, 20.0) south-west to (11.0, 21.0) north-east give
        // swLat 10.0, swLng 20.0, neLat 11.0, neLng 21.0.
        criteria = criteria.copy(
            location = criteria.location.copy(
                neLat = bounds.northeast.latitude,
                neLng = bounds.northeast.longitude,
                swLat = bounds.southwest.latitude,
                swLng = bounds.southwest.longitude,
            )
        )
        search()
    }

    fun onMarkerClick(marker: MapMarkerPresentationItem) {
        // The selection changes before the event is sent, so the state already shows the marker as
        // selected when the screen handles the click.
        selectMarker(marker.id)
        eventChannel.trySend(MapEvent.MarkerClick(marker.id))
    }

    /** The card at [index] scrolled into view: its marker becomes the selected one. */
    fun onOfferVisible(index: Int) {
        // Indexes into the cards of the last result; an index outside them, such as 5 with three
        // offers, is ignored.
        val offer = state.value.offerListViewState.offers.getOrNull(index) ?: return
        selectMarker(offer.id)
    }

    fun onOfferLike(offer: MapOfferPresentationItem) {
        eventChannel.trySend(MapEvent.LikeOffer(offer))
    }

    fun navigateToOffer(offerId: String) {
        // Passes the viewport and search id of the latest result, or those from the extras before
        // any result, together with the current criteria.
        eventChannel.trySend(MapEvent.OpenOffer(offerId, criteria, viewport, searchId))
    }

    fun navigateToFilter() {
        eventChannel.trySend(MapEvent.OpenFilter(criteria))
    }

    private fun selectMarker(offerId: String) {
        state.update { it.copy(markerViewState = it.markerViewState.copy(selectedMarkerId = offerId)) }
    }

    private fun search() {
        // A new search replaces the one still running, so late results of old criteria are dropped.
        runningSearch?.dispose()
        // The filter badge is recounted here so it matches the new criteria while results load.
        // The previous markers and cards stay until showResult replaces them.
        state.update {
            it.copy(searchState = it.searchState.copy(loading = true, fetchError = false, filterCount = countFilters(criteria)))
        }
        // A query without a subscriber id gets a fresh random one, so each such search carries a
        // different id.
        val query = SearchCriteria.toSearchQuery(criteria).apply {
            if (subscriberId == null) subscriberId = UUID.randomUUID().toString()
        }
        // The error handler only flips the flags, leaving the last markers and cards on screen; a
        // success goes through showResult.
        runningSearch = searchRepository.search(query)
            .subscribeBy(
                onError = { error ->
                    Log.e(TAG, "Map search failed", error)
                    state.update { it.copy(searchState = it.searchState.copy(loading = false, fetchError = true)) }
                },
                onSuccess = ::showResult,
            )
            .addTo(disposables)
    }

    private fun showResult(result: SearchResult) {
        // A null offer list is treated like an empty one, which sets isNoOffers.
        val offers = result.offers.orEmpty()
        // A result without metadata keeps the viewport and search id already known.
        result.metaData?.viewport?.let { viewport = it }
        searchId = result.metaData?.searchId ?: searchId
        val currency = config.getCurrency().getCurrency()
        val locale = Locale.getDefault()
        // Favourites are the ids of the offers whose groupId the like store reports as liked, read
        // once per result.
        val likeStore = tripsInteractor.getLikeStore()
        // The whole state is replaced, so the selection falls back to the first offer after every
        // search.
        state.value = MapScreenViewState(
            searchState = SearchState(
                filterCount = countFilters(criteria),
                loading = false,
                fetchError = false,
                viewport = viewport?.toViewPort(),
                isNoOffers = offers.isEmpty(),
            ),
            markerViewState = MarkerViewState(
                markers = offers.mapIndexed { index, offer ->
                    MapMarkerPresentationItem.create(index, offer, currency, locale)
                },
                // The first offer's marker starts selected, matching the first card shown.
                selectedMarkerId = offers.firstOrNull()?.id,
            ),
            offerListViewState = OfferListViewState(
                offers = offers.map { MapOfferPresentationItem.create(it, currency, locale) },
                favorites = offers.filter { likeStore.isLiked(it.groupId) }.map { it.id }.toSet(),
            ),
        )
    }

    /**
     * An extra of neither type, or no extra at all, gives the default criteria.
     */
    private fun readCriteria(): SearchCriteria =
        when (val extra = savedStateHandle.get<Parcelable>(KEY_SEARCH_QUERY)) {
            is SearchCriteria -> extra
            is SearchQuery -> SearchCriteria.fromSearchQuery(extra)
            else -> SearchCriteria.createDefault()
        }

    /** The corners MapScreenActivity.createIntent stores; the north-east longitude's key says "se". */
    private fun readViewPort(): SearchResult.ViewPort? {
        val swLat = savedStateHandle.get<Float>("view_port_sw_lat")
        val swLng = savedStateHandle.get<Float>("view_port_sw_lng")
        val neLat = savedStateHandle.get<Float>("view_port_ne_lat")
        val neLng = savedStateHandle.get<Float>("view_port_se_lng")
        // A corner counts only when both of its coordinates are stored. With only the south-west
        // pair present, the result is a ViewPort whose north-east is null; null comes back only
        // when neither corner is complete.
        val sw = if (swLat != null && swLng != null) SearchResult.LatitudeLongitude(swLat, swLng) else null
        val ne = if (neLat != null && neLng != null) SearchResult.LatitudeLongitude(neLat, neLng) else null
        return if (sw == null && ne == null) null else SearchResult.ViewPort(ne, sw)
    }

    private fun SearchResult.ViewPort.toViewPort() = ViewPort(
        southwest = sw?.let { MapLocation(it.lat, it.lng) },
        northeast = ne?.let { MapLocation(it.lat, it.lng) },
    )

    /** Filters the user set, shown as the badge on the filter button; the sort order is not one. */
    private fun countFilters(criteria: SearchCriteria): Int = with(criteria.filter) {
        // Each list filter counts once when it has entries, and each boolean only when true, since
        // takeIf turns false into null. Other values count when set, with minPrice and maxPrice
        // together counting as one. Example: two amenities, onlyCancellable true,
        // onlyExpressBooking false and minPrice 50 give 1 + 1 + 1 = 3.
        listOf(
            amenities, propertyType, userSelectedRegionIds, skiRegionIds, propertyViews,
            paymentMethods, priceBuckets,
        ).count { !it.isNullOrEmpty() } +
            listOf(
                onlyCancellable.takeIf { it == true }, onlyExpressBooking.takeIf { it == true },
                withoutRating.takeIf { it == true }, toBeach, toCityCenter, toCoast, toLake,
                toSkiArea, minPrice ?: maxPrice, bathrooms, bedrooms, rating,
            ).count { it != null }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite also stops a search that is still running, so no late result
        // updates the state afterwards.
        disposables.dispose()
        // Closing the channel ends the events flow for whoever collects it.
        eventChannel.close()
    }

    companion object {
        private const val TAG = "MapScreenViewModel"
        private const val KEY_SEARCH_QUERY = "searchQuery"
    }
}
