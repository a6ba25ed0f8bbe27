/*
 * Turns search result screen actions into on-screen pickers, activity launches and analytics
 * events, holding only the host activity and fragment it was built with. Bottom-sheet pickers are
 * shown on the fragment's parent fragment manager and report back through fragment results. Each
 * result is converted into a SearchQuery and handed to the caller's onApplied callback. The map,
 * offer details and filter screens instead report back to the fragment through request codes 1004,
 * 1007 and 1005. The external booking path records several analytics events before it builds a
 * clickout link and opens it in a custom tab.
 */
package app.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import analytics3.Analytics
import analytics3.AnalyticsRequestFactory as SearchContextFactory
import app.avatar.LinkFactory
import customtabs.CustomTabsDealer
import app.deeplink.SearchUriBuilder as SearchLinkGenerator
import galnorex.GuestsPickerBottomSheet
import app.search.LocationPickerFragment
import app.storage.AppPrefs
import analytics.model.PageType
import analytics.model.TransitionEventData as SearchClickEvent
import analytics.model.TransitionSource as SearchSource
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.map.MapScreenActivity
import com.brarivia.brarivia.ui.search.FilterBottomSheet
import com.brarivia.brarivia.ui.search.datepicker.DatePickerBottomSheet
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Navigation and sharing helpers for the search result screen: opens the
 * pickers, the map, offer details and external booking links.
 */
class SearchNavigator(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
) {
    // -- search-picker sub-flows ----------------------------------------

    private fun showSearchPicker(
        searchQuery: SearchQuery,
        onApplied: (SearchQuery) -> Unit = {},
    ) {
        // Shows the filter sheet; callers that pass no callback get the default no-op, so the
        // applied query is dropped.
        FilterBottomSheet.newInstance(searchQuery, onApplied)
            .show(fragment.parentFragmentManager, FilterBottomSheet.TAG)
    }

    // -- sharing / booking ---------------------------------------------

    fun shareOffer(searchQuery: SearchQuery, offer: Offer, shareSource: String?) {
        // The context comes from requireContext, so this must run while the fragment is attached,
        // or it throws.
        RentalShareHelper.shareOffer(
            fragment.requireContext(), "searchresult", offer,
            searchQuery, shareSource,
        )
    }

    fun openDatePicker(searchQuery: SearchQuery, onApplied: (SearchQuery) -> Unit) {
        DatePickerBottomSheet.newInstance(searchQuery)
            .apply {
                show(fragment.parentFragmentManager, DatePickerBottomSheet.TAG)
                // Registered on the date sheet itself after show is called;
                // DatePickerBottomSheet.parseSearchQuery turns the result bundle into a query,
                // which is forwarded without any check of the request key.
                setFragmentResultListener("REQUEST_SEARCH_DATES") { _, result ->
                    onApplied(DatePickerBottomSheet.parseSearchQuery(result))
                }
            }
    }

    /**
     * Shows the same filter sheet as openSearch, but here the applied query reaches onApplied.
     */
    fun openSearchQueryPicker(searchQuery: SearchQuery, onApplied: (SearchQuery) -> Unit) {
        showSearchPicker(searchQuery, onApplied)
    }

    fun openGuestsPicker(searchQuery: SearchQuery, onApplied: (SearchQuery) -> Unit) {
        // The sheet works on SearchCriteria, so the query goes through
        // SearchCriteria.fromSearchQuery here and comes back through SearchCriteria.toSearchQuery
        // on return.
        GuestsPickerBottomSheet
            .newInstance(SearchCriteria.fromSearchQuery(searchQuery), true)
            .apply {
                show(fragment.parentFragmentManager, GuestsPickerBottomSheet.tagName)
                setFragmentResultListener("REQUEST_GUESTS_PICKER") { requestKey, result ->
                    if (requestKey == "REQUEST_GUESTS_PICKER") {
                        // A bundle without criteria leaves the listener early, so onApplied is not
                        // called and the caller receives nothing.
                        val criteria = GuestsPickerBottomSheet.getCriteria(result) ?: return@setFragmentResultListener
                        onApplied(SearchCriteria.toSearchQuery(criteria))
                    }
                }
            }
    }

    fun openLocationPicker(searchQuery: SearchQuery, onApplied: (SearchQuery) -> Unit) {
        LocationPickerFragment.newInstance(searchQuery)
            .apply {
                show(fragment.parentFragmentManager, LocationPickerFragment.logTag)
                // LocationPickerFragment.fromBundle reads the result bundle back into a full
                // query, which replaces the caller's query through onApplied.
                setFragmentResultListener("REQUEST_SEARCH_LOCATION") { _, result ->
                    onApplied(LocationPickerFragment.fromBundle(result))
                }
            }
    }

    fun openMap(searchQuery: SearchQuery, viewPort: SearchResult.ViewPort?) {
        // Logs the map opening before launch; the map's result comes back to the fragment under
        // request code 1004.
        AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.MapOpen)
        val intent = MapScreenActivity.createIntent(activity, searchQuery, viewPort)
        fragment.startActivityForResult(intent, 1004)
    }

    /**
     * Records three events in order: an outbound view, a transition from the search page to the
     * goto page, and the offer's price. It then builds the clickout link, logs it and opens it in
     * a custom tab; the partner label "bookingcom" is fixed in every tracker call.
     */
    fun openExternalBookingLink(
        searchQuery: SearchQuery,
        metadata: SearchResultMetadata,
        offer: Offer,
        customTabsDealer: CustomTabsDealer,
        clickOutLinkGenerator: LinkFactory,
    ) {
        AnalyticsTracker.trackOutboundView(
            "searchresult",
            "bookingcom",
            offer, null,
            searchQuery.fromDate, searchQuery.toDate, searchQuery.totalNumberOfGuests,
        )
        // The webLink is the search page URL for the current domain from AppPrefs, not the offer
        // link; a missing search source becomes an empty string.
        Analytics.transition(
            eventData = SearchClickEvent(
                offerId = offer.id,
                transitionFrom = PageType.SEARCH_PAGE,
                transitionSource = SearchSource.SEARCH_RESULT_ITEM_CAROUSEL_CTA,
                transitionTo = PageType.GOTO_PAGE,
                userInputParams = SearchContextFactory.toSearchRequest(searchQuery),
                searchSource = offer.metaData?.searchSource.orEmpty(),
            ),
            webLink = SearchLinkGenerator(AppPrefs.getCurrentDomain()).build(searchQuery, metadata).toString(),
            label = metadata.searchId,
        )
        // The same total price is passed for both price arguments of trackOfferPrice.
        val totalPrice = RentalShareHelper.getTotalPrice(offer)
        AnalyticsTracker.trackOfferPrice(
            offer,
            "bookingcom",
            searchQuery.uuid,
            totalPrice,
            totalPrice,
        )
        // isExactPrice is true only when the offer has a price marked exact; a null price counts
        // as not exact.
        val clickoutLinkUri = clickOutLinkGenerator.createOfferLink(
            offer = offer,
            isExactPrice = offer.price?.isExact == true,
            searchId = searchQuery.uuid, checkIn = searchQuery.fromDate, checkOut = searchQuery.toDate,
            adults = searchQuery.adults, children = searchQuery.children,
            childrenAges = searchQuery.childrenAges,
        )
        AnalyticsTracker.trackClickoutLink(
            "bookingcom",
            clickoutLinkUri.toString(),
        )
        customTabsDealer.openUrl(activity, clickoutLinkUri, null)
    }

    fun openOfferDetails(searchQuery: SearchQuery) {
        // The offer id comes from the query's brariviaId, and the results share request code 1007
        // with openOfferDetailsWithState, so the fragment cannot tell the two launches apart by
        // code.
        OfferDetailsActivity.IntentBuilder(activity)
            .offerId(searchQuery.brariviaId.toString())
            .dates(searchQuery.fromDate, searchQuery.toDate)
            .adultsCount(searchQuery.adults)
            .childrenCount(searchQuery.children)
            .childrenAges(searchQuery.childrenAges)
            .startForResult(1007, fragment)
    }

    /**
     * Tracks the detail page view and a search-to-detail transition with the caller's transition
     * source, then launches offer details carrying the search context, the tapped image index and
     * the offer's state.
     */
    fun openOfferDetailsWithState(
        searchQuery: SearchQuery,
        metadata: SearchResultMetadata?,
        offerWithState: OfferWithState,
        imageIndex: Int,
        transitionSource: SearchSource,
    ) {
        val offer = offerWithState.offer
        AnalyticsTracker.trackApartmentPageView(
            "searchresult",
            offer, searchQuery.fromDate, searchQuery.toDate, searchQuery.totalNumberOfGuests,
            metadata?.searchId,
        )
        Analytics.transition(
            eventData = SearchClickEvent(
                offerId = offer.id,
                transitionFrom = PageType.SEARCH_PAGE,
                transitionSource = transitionSource,
                transitionTo = PageType.DETAIL_PAGE,
                userInputParams = SearchContextFactory.toSearchRequest(searchQuery),
                searchSource = offer.metaData?.searchSource.orEmpty(),
            ),
            webLink = SearchLinkGenerator(AppPrefs.getCurrentDomain())
                .build(searchQuery, metadata).toString(),
            label = metadata?.searchId,
        )
        // Use offer's own date range if available
        val fromDate = offer.dates?.from ?: searchQuery.fromDate
        // Each end falls back separately: if offer.dates has a from but a null to, the start comes
        // from the offer and the end from the query.
        val toDate = offer.dates?.to ?: searchQuery.toDate
        // A null metadata gives a null viewport and an empty searchId.
        OfferDetailsActivity.IntentBuilder(activity)
            .offerId(offer.id)
            .searchQuery(searchQuery)
            .dates(fromDate, toDate)
            .adultsCount(searchQuery.adults)
            .childrenCount(searchQuery.children)
            .childrenAges(searchQuery.childrenAges)
            .viewPort(metadata?.viewport)
            .searchId(metadata?.searchId.orEmpty())
            .imageIndex(imageIndex)
            .clickoutTrackValue("search")
            .transition(OfferTransitionSource.SEARCH)
            .searchResult(offerWithState.state)
            .startForResult(1007, fragment)
    }

    fun openFilters(searchQuery: SearchQuery) {
        // The modal delivers its result to the fragment, set as its target, under request code
        // 1005.
        SearchModalFragment.newInstance(searchQuery)
            .apply { setTargetFragment(fragment, 1005) }
            .show(fragment.parentFragmentManager, SearchModalFragment.getTag())
    }

    fun openSearch(searchQuery: SearchQuery) {
        // The applied query is discarded here because showSearchPicker gets its default empty
        // callback.
        showSearchPicker(searchQuery)
    }

    companion object
}
