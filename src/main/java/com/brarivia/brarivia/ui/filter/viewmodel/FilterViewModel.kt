/*
 * Holds the filter screen's editable selections in a StateFlow of FilterViewState and turns them
 * into SearchCriteria for a search. On creation it reads a SearchQuery from the SavedStateHandle,
 * builds criteria from it and fetches the available filters through FilterUseCase, an Rx call
 * whose disposable is kept until onCleared. Each setter or toggle copies the current activeFilters
 * set, adds or removes the matching PossibleActiveFilter, reports the change through
 * trackFilterChange and writes the value and the set back in one state update. Selections reach
 * criteria only when syncCriteriaFilters runs, which reloadFilters and applyFilters do before
 * refetching or before publishing criteria through the searchCriteria LiveData.
 */
package com.brarivia.brarivia.ui.filter.viewmodel

import analytics3.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.AmenitiesActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.BathRoomActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.BedRoomActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.BookOnBrariviaActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.FreeCancellationActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.PaymentMethodActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.PriceActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.PriceBucketActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.PropertyTypeActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.PropertyViewActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.RatingActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.RegionIdActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.SkiRegionIdActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.ToBeachActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.ToCityCenterActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.ToCoastActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.ToLakeActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.ToSkiAreaActive
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter.WithoutRatingActive
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import app.filter.FilterViewState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import usecase.FilterUseCase
import util.addOrReplace
import util.toggle

/**
 * Takes the use case that loads filter options and the SavedStateHandle that carries the incoming
 * search; the use case is internal, so other code in the same module can reach it through this
 * ViewModel.
 */
class FilterViewModel(internal val filterUseCase: FilterUseCase, private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    /**
     * Starts with loading = true because init fetches filters straight away; every write goes
     * through this flow, and observers only get the read-only state view.
     */
    internal val _state = MutableStateFlow(FilterViewState(loading = true))
    val state: StateFlow<FilterViewState> = _state.asStateFlow()

    /**
     * Receives a value only from launchApplyFilters, after the state has been synced into
     * criteria; the getter below exposes it as read-only LiveData.
     */
    internal val _searchCriteria = MutableLiveData<SearchCriteria>()
    val searchCriteria: LiveData<SearchCriteria>
        get() = _searchCriteria

    /**
     * The search that the filters belong to. It is assigned in init before fetchFilters reads it,
     * and later replaced, not mutated, when syncCriteriaFilters copies in the state's search
     * filter.
     */
    internal var criteria: SearchCriteria
    /**
     * Collects the Rx subscriptions made by fetchFilters so that onCleared can dispose all of them
     * at once.
     */
    private val disposables = CompositeDisposable()

    init {
        // Falls back to a default SearchQuery when the handle has no "query" entry, so criteria is
        // always set before the first fetch.
        val query = savedStateHandle.get<SearchQuery>("query") ?: SearchQuery()
        criteria = SearchCriteria.fromSearchQuery(query)
        // Must follow the assignment above, since fetchFilters passes criteria to the use case.
        fetchFilters()
    }

    /**
     * Loads the filter options for the current criteria. The flag decides which indicator is set:
     * fetchFilters(true), as called from reloadFilters, gives refreshing = true and loading =
     * false, while the default false, used by init, gives loading = true and refreshing = false.
     */
    internal fun fetchFilters(isRefreshing: Boolean = false) {
        _state.update { it.copy(refreshing = isRefreshing, loading = !isRefreshing) }
        // The first lambda handles a failed load and the second a successful one; the returned
        // disposable is added to disposables.
        filterUseCase.getFilterForSearchCriteria(criteria)
            .subscribeBy(
                { error ->
                    error.printStackTrace()
                    // Reports the failure remotely as an Error-level DATA problem, wrapping the
                    // Throwable in an Exception.
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(error))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                    // Both `loading` and `refreshing` are cleared here.
                    _state.update {
                        // Any error leaves the current selections in place and sets fetchError to
                        // the network error message resource.
                        it.copy(loading = false, refreshing = false, fetchError = Resource.Error(R.string.network_error_message))
                    }
                },
                { filterResult ->
                    viewModelScope.launch(
                        block = ApplyFilterResult(this@FilterViewModel, filterResult, isRefreshing)
                    )
                })
            .addTo(disposables)
    }

    /**
     * Public entry point for applying the filters: it syncs the state into criteria and then
     * publishes criteria through searchCriteria.
     */
    fun applyFilters() {
        launchApplyFilters()
    }

    /**
     * Delegates to RemoveActiveFilterAction, launched in viewModelScope with this ViewModel; that
     * action can reach the internal clear, remove and drop helpers below.
     */
    fun removeActiveFilter(event: PossibleActiveFilter) {
        viewModelScope.launch(block = RemoveActiveFilterAction(event, this))
    }

    /**
     * Syncs the current selections into criteria and refetches with isRefreshing = true.
     */
    fun refreshFilters() {
        reloadFilters()
    }

    /**
     * Unlike the individual setters, a reset records a single Reset event and no Deselect event
     * per filter.
     */
    fun onReset() {
        viewModelScope.launch {
            // Resets the selected filter values and clears the active filters
            _state.update {
                // orderBy and all five slider values are nulled as well, so none of the previous
                // selection survives into the sync that reloadFilters runs next.
                it.copy(
                    minPrice = null,
                    maxPrice = null,
                    bedRoomCount = null,
                    bathRoomCount = null,
                    onlyCancellable = null,
                    onlyExpressBooking = null,
                    amenities = null,
                    paymentMethods = null,
                    propertyTypes = null,
                    propertyViews = null,
                    userSelectedRegionIds = null,
                    skiRegionIds = null,
                    orderBy = null,
                    rating = null,
                    withoutRating = null,
                    priceBuckets = null,
                    toBeach = null,
                    toLake = null,
                    toCityCenter = null,
                    toCoast = null,
                    toSkiArea = null,
                    toBeachSliderValue = null,
                    toLakeSliderValue = null,
                    toCityCenterSliderValue = null,
                    toCoastSliderValue = null,
                    toSkiAreaSliderValue = null,
                    activeFilters = emptySet()
                )
            }
            // Must run after the update: reloadFilters syncs criteria from the now-empty state, so
            // the refetched options reflect no selections.
            reloadFilters()
            trackFilterChange(ActionType.Reset)
        }
    }

    /**
     * viewModelScope coroutines are cancelled by the framework; the Rx subscriptions are not,
     * which is why they are disposed here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Any number selects bathrooms and null deselects them. For example, setBathRoomCount(2) adds
     * BathRoomActive and tracks Select with value "2", while setBathRoomCount(null) removes it and
     * tracks Deselect without a value.
     */
    fun setBathRoomCount(newValue: Int?) {
        // toMutableSet creates a new set, so the set held in the current state is never changed in
        // place; the copy replaces it in the update below.
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue != null) {
            // BathRoomActive is a single value, so selecting a new count while one is already
            // active still leaves exactly one entry.
            activeFilters.add(BathRoomActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.Bathrooms,
                newValue.toString()
            )
        } else {
            activeFilters.remove(BathRoomActive)
            trackFilterChange(ActionType.Deselect, MarkerType.Bathrooms)
        }
        // Writes the count and the set in one update, so observers never see a count without its
        // matching active filter.
        _state.update {
            it.copy(
                bathRoomCount = newValue,
                activeFilters = activeFilters
            )
        }
    }

    /**
     * Goes through the setter, so unlike the remove helpers for list filters, it also drops
     * BathRoomActive and records a Deselect.
     */
    internal fun clearBathRooms(){
        setBathRoomCount(null)
    }

    /**
     * Same pattern as setBathRoomCount, using BedRoomActive and the Bedrooms marker.
     */
    fun setBedRoomCount(newValue: Int?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue != null) {
            activeFilters.add(BedRoomActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.Bedrooms,
                newValue.toString()
            )
        } else {
            activeFilters.remove(BedRoomActive)
            trackFilterChange(ActionType.Deselect, MarkerType.Bedrooms)
        }
        _state.update {
            it.copy(
                bedRoomCount = newValue,
                activeFilters = activeFilters
            )
        }
    }

    internal fun clearBedRooms(){
        setBedRoomCount(null)
    }

    /**
     * Flips one amenity id in both the selected list and activeFilters. With amenities ["a"],
     * toggling "a" makes add return false, so "a" is removed and a Deselect is tracked; toggling
     * "b" adds it and tracks a Select. The name is used only inside AmenitiesActive.
     */
    fun toggleAmenity(newAmenity: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(AmenitiesActive(newAmenity, name))
        // A null list, meaning nothing is selected yet, starts as an empty set; turning the list
        // into a set also collapses any duplicate ids.
        val amenities = state.value.amenities?.toMutableSet() ?: mutableSetOf()
        // add returns false when the id is already present, and that is what decides between
        // deselecting and selecting.
        if (amenities.add(newAmenity).not()) {
            amenities.remove(newAmenity)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.Amenities,
                newAmenity
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.Amenities,
                newAmenity
            )
        }
        // Stored back as a List in the set's insertion order.
        _state.update {
            it.copy(amenities = amenities.toList(), activeFilters = activeFilters)
        }
    }

    /**
     * Changes only the amenities list; activeFilters is not touched here, and dropActiveFilter is
     * what removes entries from that set. A null list becomes an empty list after this call.
     */
    internal fun removeAmenity(amenityName: String) {
        val amenities = _state.value.amenities?.toMutableSet() ?: mutableSetOf()
        amenities.remove(amenityName)
        _state.update {
            it.copy(
                amenities = amenities.toList()
            )
        }
    }

    /**
     * Only true counts as active: false and null both remove BookOnBrariviaActive and track a
     * Deselect, yet the stored field keeps exactly the value passed in, so false stays false
     * rather than null.
     */
    fun setOnlyExpressBooking(onlyExpressBooking: Boolean?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (onlyExpressBooking != null && onlyExpressBooking) {
            activeFilters.add(BookOnBrariviaActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.OnlyExpressBooking,
                onlyExpressBooking.toString()
            )
        } else {
            activeFilters.remove(BookOnBrariviaActive)
            trackFilterChange(ActionType.Deselect, MarkerType.OnlyExpressBooking)
        }
        _state.update {
            it.copy(
                onlyExpressBooking = onlyExpressBooking,
                activeFilters = activeFilters
            )
        }
    }

    internal fun clearOnlyExpressBooking(){
        setOnlyExpressBooking(null)
    }

    /**
     * Same rule as setOnlyExpressBooking: only true adds FreeCancellationActive, while false or
     * null removes it and is stored as given.
     */
    fun setOnlyCancellable(onlyCancellable: Boolean?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (onlyCancellable != null && onlyCancellable) {
            activeFilters.add(FreeCancellationActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.OnlyCancellable,
                onlyCancellable.toString()
            )
        } else {
            activeFilters.remove(FreeCancellationActive)
            trackFilterChange(ActionType.Deselect, MarkerType.OnlyCancellable)
        }
        _state.update {
            it.copy(onlyCancellable = onlyCancellable, activeFilters = activeFilters)
        }
    }

    internal fun clearOnlyCancellable(){
        setOnlyCancellable(null)
    }

    /**
     * Same toggle pattern as toggleAmenity, applied to payment method ids and PaymentMethodActive.
     */
    fun togglePaymentMethod(newPaymentMethod: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(PaymentMethodActive(newPaymentMethod, name))
        val paymentMethods = state.value.paymentMethods?.toMutableSet() ?: mutableSetOf()
        if (paymentMethods.add(newPaymentMethod).not()) {
            paymentMethods.remove(newPaymentMethod)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.PaymentMethods,
                newPaymentMethod
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.PaymentMethods,
                newPaymentMethod
            )
        }
        _state.update {
            it.copy(paymentMethods = paymentMethods.toList(), activeFilters = activeFilters)
        }
    }

    /**
     * Changes only the paymentMethods list; a null list becomes an empty one, and activeFilters is
     * left unchanged.
     */
    internal fun removePaymentMethod(paymentMethodName: String) {
        val paymentMethods = _state.value.paymentMethods?.toMutableSet() ?: mutableSetOf()
        paymentMethods.remove(paymentMethodName)
        _state.update {
            it.copy(
                paymentMethods = paymentMethods.toList()
            )
        }
    }

    /**
     * Same toggle pattern for price buckets; both Select and Deselect events are recorded under
     * MarkerType.MaxPrice, with the bucket id as the value.
     */
    fun togglePriceBucket(newPriceBucket: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(PriceBucketActive(newPriceBucket, name))
        val priceBuckets = state.value.priceBuckets?.toMutableSet() ?: mutableSetOf()
        if (priceBuckets.add(newPriceBucket).not()) {
            priceBuckets.remove(newPriceBucket)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.MaxPrice,
                newPriceBucket
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.MaxPrice,
                newPriceBucket
            )
        }
        _state.update {
            it.copy(priceBuckets = priceBuckets.toList(), activeFilters = activeFilters)
        }
    }

    /**
     * Changes only priceBuckets; activeFilters is left unchanged.
     */
    internal fun removePriceBucket(priceBucketName: String) {
        val priceBuckets = _state.value.priceBuckets?.toMutableSet() ?: mutableSetOf()
        priceBuckets.remove(priceBucketName)
        _state.update {
            it.copy(
                priceBuckets = priceBuckets.toList()
            )
        }
    }

    /**
     * The price filter is active unless both bounds are null, so one bound is enough. For example,
     * (null, 200) keeps PriceActive and tracks MinPrice with the value "null" and MaxPrice with
     * "200", because calling toString on a null Int gives "null".
     */
    fun setPriceRange(newMinRange: Int?, newMaxRange: Int?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newMinRange == null && newMaxRange == null) {
            activeFilters.remove(PriceActive)
            // The range is reported as two separate markers, so clearing it records two Deselect
            // events.
            trackFilterChange(ActionType.Deselect, MarkerType.MinPrice)
            trackFilterChange(ActionType.Deselect, MarkerType.MaxPrice)
        } else {
            activeFilters.addOrReplace(PriceActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.MinPrice,
                newMinRange.toString()
            )
            trackFilterChange(
                ActionType.Select,
                MarkerType.MaxPrice,
                newMaxRange.toString()
            )
        }
        _state.update {
            it.copy(
                minPrice = newMinRange,
                maxPrice = newMaxRange,
                activeFilters = activeFilters
            )
        }
    }

    // Clears only the price values, the active filters stay untouched
    internal fun clearPriceRange(){
        _state.update { it.copy(minPrice = null, maxPrice = null) }
    }

    /**
     * Sort order is not an active filter: the set is copied and written back unchanged, and only
     * orderBy and the tracked event depend on the argument.
     */
    fun setOrderBy(orderBy: String?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (orderBy != null) {
            trackFilterChange(
                ActionType.Select,
                MarkerType.Sort,
                orderBy
            )
        } else {
            trackFilterChange(ActionType.Deselect, MarkerType.Sort)
        }
        _state.update { it.copy(orderBy = orderBy, activeFilters = activeFilters) }
    }

    /**
     * Same toggle pattern for user-selected region ids and RegionIdActive.
     */
    fun toggleRegion(newRegionId: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(RegionIdActive(newRegionId, name))
        val userSelectedRegionIds = state.value.userSelectedRegionIds?.toMutableSet() ?: mutableSetOf()
        if (userSelectedRegionIds.add(newRegionId).not()) {
            userSelectedRegionIds.remove(newRegionId)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.RegionsIds,
                newRegionId
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.RegionsIds,
                newRegionId
            )
        }
        _state.update {
            it.copy(
                userSelectedRegionIds = userSelectedRegionIds.toList(),
                activeFilters = activeFilters
            )
        }
    }

    /**
     * Matches against the same ids that toggleRegion stores, and leaves activeFilters unchanged.
     */
    internal fun removeRegion(regionName: String) {
        val regions = _state.value.userSelectedRegionIds?.toMutableSet() ?: mutableSetOf()
        regions.remove(regionName)
        _state.update {
            it.copy(
                userSelectedRegionIds = regions.toList()
            )
        }
    }

    /**
     * Same toggle pattern for ski region ids and SkiRegionIdActive.
     */
    fun toggleSkiRegion(newSkiRegionId: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(SkiRegionIdActive(newSkiRegionId, name))
        val skiRegionIds = state.value.skiRegionIds?.toMutableSet() ?: mutableSetOf()
        if (skiRegionIds.add(newSkiRegionId).not()) {
            skiRegionIds.remove(newSkiRegionId)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.SkiRegionsIds,
                newSkiRegionId
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.SkiRegionsIds,
                newSkiRegionId
            )
        }
        _state.update {
            it.copy(
                skiRegionIds = skiRegionIds.toList(),
                activeFilters = activeFilters
            )
        }
    }

    /**
     * Changes only skiRegionIds; a null list becomes an empty list.
     */
    internal fun removeSkiRegion(regionName: String) {
        val regions = _state.value.skiRegionIds?.toMutableSet() ?: mutableSetOf()
        regions.remove(regionName)
        _state.update {
            it.copy(
                skiRegionIds = regions.toList()
            )
        }
    }

    /**
     * The slider position (Float) is stored separately from the distance (Double) set by
     * setToSkiArea; this setter records no event and does not touch activeFilters.
     */
    fun setToSkiAreaSliderValue(newValue: Float?) {
        _state.update { it.copy(toSkiAreaSliderValue = newValue) }
    }

    /**
     * null means no distance limit and removes ToSkiAreaActive; any non-null distance, including
     * 0.0, activates it.
     */
    fun setToSkiArea(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(ToSkiAreaActive)
            trackFilterChange(ActionType.Deselect, MarkerType.ToSkiArea)
        } else {
            activeFilters.add(ToSkiAreaActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.ToSkiArea,
                newValue.toString()
            )
        }
        _state.update { it.copy(toSkiArea = newValue, activeFilters = activeFilters) }
    }

    /**
     * Clears both the distance and its slider value; ToSkiAreaActive stays in activeFilters, and
     * no event is tracked.
     */
    internal fun clearToSkiArea() {
        _state.value = _state.value.copy(toSkiArea = null, toSkiAreaSliderValue = null)
    }

    /**
     * Stores only the slider position, with no event and no change to activeFilters.
     */
    fun setToLakeSliderValue(newValue: Float?) {
        _state.update { it.copy(toLakeSliderValue = newValue) }
    }

    /**
     * Same rule as setToSkiArea: null removes ToLakeActive, and any other value adds it and is
     * tracked as a string.
     */
    fun setToLake(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(ToLakeActive)
            trackFilterChange(ActionType.Deselect, MarkerType.ToLake)
        } else {
            activeFilters.add(ToLakeActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.ToLake,
                newValue.toString()
            )
        }
        _state.update { it.copy(toLake = newValue, activeFilters = activeFilters) }
    }

    /**
     * Clears the lake distance and its slider value without touching activeFilters.
     */
    internal fun clearToLake() {
        _state.value = _state.value.copy(toLake = null, toLakeSliderValue = null)
    }

    fun setToCoastSliderValue(newValue: Float?) {
        _state.update { it.copy(toCoastSliderValue = newValue) }
    }

    /**
     * Same rule as setToSkiArea, using ToCoastActive and the ToCoast marker.
     */
    fun setToCoast(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(ToCoastActive)
            trackFilterChange(ActionType.Deselect, MarkerType.ToCoast)
        } else {
            activeFilters.add(ToCoastActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.ToCoast,
                newValue.toString()
            )
        }
        _state.update { it.copy(toCoast = newValue, activeFilters = activeFilters) }
    }

    /**
     * Clears the coast distance and its slider value without touching activeFilters.
     */
    internal fun clearToCoast() {
        _state.value = _state.value.copy(toCoast = null, toCoastSliderValue = null)
    }

    /**
     * Unlike the other slider setters, this one takes a non-null Float, so the beach slider value
     * becomes null only through clearToBeach or onReset.
     */
    fun setToBeachSliderValue(newValue: Float) {
        _state.update { it.copy(toBeachSliderValue = newValue) }
    }

    /**
     * Same rule as setToSkiArea, using ToBeachActive and the ToBeach marker.
     */
    fun setToBeach(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(ToBeachActive)
            trackFilterChange(ActionType.Deselect, MarkerType.ToBeach)
        } else {
            activeFilters.add(ToBeachActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.ToBeach,
                newValue.toString()
            )
        }
        _state.update { it.copy(toBeach = newValue, activeFilters = activeFilters) }
    }

    // Clears the distance together with its slider value
    internal fun clearToBeach(){
        _state.value = _state.value.copy(toBeach = null, toBeachSliderValue = null)
    }

    fun setToCityCenterSliderValue(newValue: Float?) {
        _state.update { it.copy(toCityCenterSliderValue = newValue) }
    }

    /**
     * Same rule as setToSkiArea, using ToCityCenterActive and the ToCityCenter marker.
     */
    fun setToCityCenter(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(ToCityCenterActive)
            trackFilterChange(ActionType.Deselect, MarkerType.ToCityCenter)
        } else {
            activeFilters.add(ToCityCenterActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.ToCityCenter,
                newValue.toString()
            )
        }
        _state.update { it.copy(toCityCenter = newValue, activeFilters = activeFilters) }
    }

    /**
     * Clears the city-center distance and its slider value without touching activeFilters.
     */
    internal fun clearToCityCenter() {
        _state.value = _state.value.copy(toCityCenter = null, toCityCenterSliderValue = null)
    }

    /**
     * Any non-null rating, including 0.0, adds RatingActive and is tracked as a string; null
     * removes it.
     */
    fun setRating(newValue: Double?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue == null) {
            activeFilters.remove(RatingActive)
            trackFilterChange(ActionType.Deselect, MarkerType.Rating)
        } else {
            activeFilters.add(RatingActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.Rating,
                newValue.toString()
            )
        }
        _state.update { it.copy(rating = newValue, activeFilters = activeFilters) }
    }

    /**
     * Only the rating value is cleared; RatingActive stays in activeFilters, and no event is
     * tracked.
     */
    internal fun clearRating(){
        _state.value = _state.value.copy(rating = null)
    }

    /**
     * Same rule as setOnlyExpressBooking: only true adds WithoutRatingActive, while false and null
     * both remove it.
     */
    fun setWithoutRating(newValue: Boolean?) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        if (newValue != null && newValue) {
            activeFilters.add(WithoutRatingActive)
            trackFilterChange(
                ActionType.Select,
                MarkerType.WithoutRating,
                newValue.toString()
            )
        } else {
            activeFilters.remove(WithoutRatingActive)
            trackFilterChange(ActionType.Deselect, MarkerType.WithoutRating)
        }
        _state.update {
            it.copy(withoutRating = newValue, activeFilters = activeFilters)
        }
    }

    internal fun clearWithoutRating(){
        setWithoutRating(null)
    }

    /**
     * Same toggle pattern for property view ids and PropertyViewActive.
     */
    fun togglePropertyView(newView: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(PropertyViewActive(newView, name))
        val propertyViews = state.value.propertyViews?.toMutableSet() ?: mutableSetOf()
        if (propertyViews.add(newView).not()) {
            propertyViews.remove(newView)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.PropertyViews,
                newView
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.PropertyViews,
                newView
            )
        }
        _state.update {
            it.copy(propertyViews = propertyViews.toList(), activeFilters = activeFilters)
        }
    }

    internal fun removePropertyView(viewName: String) {
        val propertyViews = _state.value.propertyViews?.toMutableSet() ?: mutableSetOf()
        propertyViews.remove(viewName)
        _state.update {
            it.copy(
                propertyViews = propertyViews.toList()
            )
        }
    }

    /**
     * Changes only propertyTypes; a null list becomes an empty list, and activeFilters is left
     * unchanged.
     */
    internal fun removePropertyType(propertyTypeName: String) {
        val propertyType = _state.value.propertyTypes?.toMutableSet() ?: mutableSetOf()
        propertyType.remove(propertyTypeName)
        _state.update {
            it.copy(
                propertyTypes = propertyType.toList()
            )
        }
    }

    /**
     * Same toggle pattern for property type ids and PropertyTypeActive.
     */
    fun togglePropertyType(newPropertyType: String, name: String) {
        val activeFilters: MutableSet<PossibleActiveFilter> = state.value.activeFilters.toMutableSet()
        activeFilters.toggle(PropertyTypeActive(newPropertyType, name))
        val propertyTypes = state.value.propertyTypes?.toMutableSet() ?: mutableSetOf()
        if (propertyTypes.add(newPropertyType).not()) {
            propertyTypes.remove(newPropertyType)
            trackFilterChange(
                ActionType.Deselect,
                MarkerType.PropertyTypes,
                newPropertyType
            )
        } else {
            trackFilterChange(
                ActionType.Select,
                MarkerType.PropertyTypes,
                newPropertyType
            )
        }
        _state.update {
            it.copy(propertyTypes = propertyTypes.toList(), activeFilters = activeFilters)
        }
    }

    /**
     * Records each change through two channels: Analytics.generic with the Filter screen source,
     * and AnalyticsTracker.trackLoginEvent with the enum names as strings. marker and value
     * default to null, as in the Reset call and the Deselect calls without a value, and
     * marker?.name then passes null.
     */
    internal fun trackFilterChange(action: ActionType, marker: MarkerType? = null, value: String? = null) {
        val screen = ScreenSource.Filter
        Analytics.generic(SelectionPayload(screen, action), SelectionEvent(marker, value))
        AnalyticsTracker.trackLoginEvent(screen.name, action.name, marker?.name, value)
    }

    /**
     * Replaces only the filter part of criteria with the state's search filter; the other fields
     * taken from the incoming query stay as they were.
     */
    internal fun syncCriteriaFilters() {
        criteria = criteria.copy(filter = _state.value.toSearchFilter())
    }

    /**
     * Syncing and fetching run in one coroutine, in that order, so the fetch always sees criteria
     * that match the current state.
     */
    internal fun reloadFilters() {
        viewModelScope.launch {
            syncCriteriaFilters()
            fetchFilters(true)
        }
    }

    /**
     * The sync must come first so that the published criteria contain the latest selections;
     * viewModelScope runs on the main dispatcher, where LiveData.value may be set.
     */
    private fun launchApplyFilters() {
        viewModelScope.launch {
            syncCriteriaFilters()
            _searchCriteria.value = criteria
        }
    }

    /**
     * Removes one entry from activeFilters only and leaves the value fields as they were; for
     * example, dropping PriceActive keeps minPrice and maxPrice. This is the reverse of the remove
     * and clear helpers, which change values but not the set.
     */
    internal fun dropActiveFilter(filterToDrop: PossibleActiveFilter) {
        val activeFilters = state.value.activeFilters.toMutableSet()
        activeFilters.remove(filterToDrop)
        _state.update { it.copy(activeFilters = activeFilters) }
    }
}
