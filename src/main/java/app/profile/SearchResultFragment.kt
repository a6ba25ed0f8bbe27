/*
 * Abstract base fragment for a search-results screen that holds the current SearchQuery and passes
 * query changes to a nullable SearchResultViewModel held in presenter. Subclasses must assign
 * presenter and rootView and implement list-state save and restore. In onActivityCreated the saved
 * list position is restored and the presenter's LiveData streams are observed; each event becomes
 * navigation, a bottom sheet, a snackbar or analytics. Results from other screens come back
 * through onActivityResult, selected by request code, and each one rewrites searchQuery and
 * updates the presenter.
 */
package app.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.SearchQueryUtils
import app.avatar.LinkFactory
import app.recent.RecentSearchRepository
import app.search.ui.OfferSharedEvent
import app.search.ui.SearchEvent
import app.search.ui.SearchResultViewModel
import app.search.ui.TripEvent
import app.trips3.TripLikeApi
import app.ui.searchresult.ActivityTopInteraction
import app.ui.searchresult.SearchResultTopInteraction
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.gallery.LikeOfferHandler
import com.brarivia.brarivia.ui.map.MapScreenActivity
import com.brarivia.brarivia.ui.search.FilterBottomSheet
import com.brarivia.brarivia.util.PlayReviewProvider
import config.BackendConfigManager
import config.Config
import config.DomainManager
import config.InstanceConfig
import api.RegionApi
import api.SearchApi
import listeners.PoiClickListener
import customtabs.CustomTabsDealer
import app.extensions.exhaustive
import java.util.UUID
import javax.inject.Inject
import nps.ui.NpsBottomSheet
import nps.ui.NpsEligibility
import app.search6.SearchContextProvider
import trip.selection.TripSelectionBottomSheet

abstract class SearchResultFragment : HiltBaseScreen() {
    @Inject
    lateinit var eventTracker: DomainManager

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var locationService: InstanceConfig

    @Inject
    lateinit var currencyManager: Config

    @Inject
    lateinit var backendConfigManager: BackendConfigManager

    @Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    @Inject
    lateinit var tripsInteractor: TripLikeApi

    @Inject
    lateinit var recentSearchService: RecentSearchRepository

    @Inject
    lateinit var searchContextProvider: SearchContextProvider

    @Inject
    lateinit var regionsApi: RegionApi

    @Inject
    lateinit var searchApi: SearchApi

    protected lateinit var rootView: View

    /**
     * The initializer does not run the setter, so the first query gets a fresh id but is not
     * submitted. The setter compares a copy of the incoming value with the current field. An equal
     * query returns early and keeps the old id and the saved list position. A different query is
     * stored as a fresh copy with a new UUID and then submitted.
     */
    var searchQuery: SearchQuery = createSearchQuery(null)
        set(value) {
            val searchQueryArg = SearchQuery(value)
            if (SearchQueryUtils.isSameQuery(field, searchQueryArg)) {
                return
            }
            field = createSearchQuery(value)

            presenter?.submitSearchQuery(field)
            // A new search query invalidates the previously saved list position.
            savedListState = null
        }

    /**
     * Every use goes through ?., so calls made before a subclass assigns presenter do nothing.
     * Observers attach only if presenter is set when onActivityCreated runs.
     */
    protected var presenter: SearchResultViewModel? = null

    internal lateinit var navigator: SearchNavigator
    private lateinit var customTabsDealer: CustomTabsDealer

    /** Saved list scroll state; restored in onActivityCreated and captured on pause. */
    private var savedListState: android.os.Parcelable? = null

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes together
     * with the fragment.
     */
    internal val reviewProvider: PlayReviewProvider by viewModels()

    /**
     * Built on the first like. It captures the presenter's dates and guest counts from that
     * moment, so later query changes do not reach it. It falls back to 2 adults and 0 children
     * when the presenter or its query is null, and requireActivity throws if the fragment is
     * detached at that point.
     */
    private val galleryPresenter: LikeOfferHandler by lazy {
        LikeOfferHandler(
            requireActivity(),
            presenter?.searchQuery?.fromDate,
            presenter?.searchQuery?.toDate,
            presenter?.searchQuery?.adults ?: 2,
            presenter?.searchQuery?.children ?: 0,
            PoiClickListener { },
            { view }, // Parent view provider
            Runnable { }, // No-op runnable
            tripsInteractor,
            reviewProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Created here because the event handlers use navigator, and those handlers run only after
        // onActivityCreated.
        navigator = SearchNavigator(requireActivity(), this)
        customTabsDealer = CustomTabsDealer()
    }

    /**
     * The query is passed as a lambda so each action reads the current searchQuery rather than a
     * snapshot. The presenter, by contrast, is passed as its value at call time and may be null.
     */
    protected fun createListPresenter(): SearchResultActions =
        SearchResultActionsImpl(
            { this.searchQuery },
            presenter,
            tripsInteractor,
            ::addOfferToWishlist
        )

    protected fun createFilterPresenter(): SearchResultTopInteraction =
        ActivityTopInteraction(presenter, activity, parentFragmentManager)

    abstract fun restoreListState(savedState: android.os.Parcelable?)
    abstract fun saveListState(): android.os.Parcelable?

    override fun onPause() {
        super.onPause()
        customTabsDealer.unbind()
        savedListState = saveListState()
    }

    override fun onResume() {
        super.onResume()
        customTabsDealer.bind(requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onActivityCreated.
        outState.putParcelable("saved_list_state", saveListState())
    }

    override fun trackVisibility(isVisibleToUser: Boolean) {
        super.trackVisibility(isVisibleToUser)
        if (isVisibleToUser) {
            val activity = activity
            if (activity is BottomBarActivity) {
                activity.setBottomNavVisible(true)
            }
        }
    }

    override fun getScreenName() = "searchresult"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A position saved in the instance state takes precedence over the in-memory one from
        // onPause. restoreListState is called even when both are null.
        if (savedInstanceState != null && savedInstanceState.containsKey("saved_list_state")) {
            @Suppress("DEPRECATION")
            savedListState = savedInstanceState.getParcelable("saved_list_state")
        }
        restoreListState(savedListState)

        // Both observers are bound to viewLifecycleOwner, so they are dropped together with the
        // view and re-added when it is recreated.
        observeNavigation()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped before dispatch, so even unknown request codes
        // never reach super in that case.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            1001 -> handleSearchIntent(data)
            1004 -> handleMapResult(data)
            1005 -> handleFilterResult(data)
            1006 -> handleNpsFeedback(data)
            1007 -> {
                val context = context
                if (context != null && NpsEligibility(context).shouldShowNps()) {
                    NpsBottomSheet.show(this)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The subscriber id always equals the new UUID. For example, two accepted queries with the
     * same filters still get different ids.
     */
    private fun createSearchQuery(searchQuery: SearchQuery?): SearchQuery {
        val sq = if (searchQuery != null) SearchQuery(searchQuery) else SearchQuery()
        sq.uuid = UUID.randomUUID().toString()
        sq.subscriberId = sq.uuid
        return sq
    }

    /**
     * Passed by reference into SearchResultActionsImpl so that list likes are handled by the
     * lazily built galleryPresenter.
     */
    internal fun addOfferToWishlist(offer: Offer, trackingCategory: String?) {
        galleryPresenter.likeOffer(offer, trackingCategory)
    }

    private fun observeNavigation() {
        presenter?.navigationEvents?.observe(viewLifecycleOwner) { event: SearchEvent? ->
            this.handleNavigationEvent(
                event
            )
        }
    }

    private fun observeViewModel() {
        presenter?.offerEvents?.observe(viewLifecycleOwner) { offerShareEvent: OfferSharedEvent? ->
            this.handleNavigationRequest(
                offerShareEvent
            )
        }
        presenter?.errorEvents?.observe(viewLifecycleOwner) { event: TripEvent? ->
            this.handleOfferEvent(
                event
            )
        }
    }

    // Separate function to handle navigation events
    private fun handleNavigationEvent(event: SearchEvent?) {
        // LiveData may deliver null, and null events are ignored.
        if (event == null) {
            return
        }
        when (event) {
            is SearchEvent.OfferDetailsEvent -> {
                navigator.openOfferDetailsWithState(
                    event.searchQuery,
                    event.metadata,
                    event.offer,
                    event.imageIndex,
                    event.transitionSource,
                )
            }
            is SearchEvent.DatePickerEvent -> {
                navigator.openDatePicker(
                    event.searchQuery
                ) { queryArg: SearchQuery ->
                    presenter?.updateSearchQuery(
                        queryArg
                    )
                }
            }
            is SearchEvent.FiltersEvent -> {
                navigator.openSearchQueryPicker(
                    event.searchQuery
                ) { result: SearchQuery ->
                    presenter?.updateSearchQuery(
                        result
                    )
                }
            }
            is SearchEvent.SortingEvent -> {
                navigator.openSearch(
                    event.searchQuery
                )
            }
            is SearchEvent.MapSearchEvent -> {
                navigator.openMap(
                    event.searchQuery,
                    event.viewPort
                )
            }
            is SearchEvent.SearchModalEvent -> {
                navigator.openFilters(
                    event.searchQuery
                )
            }
            is SearchEvent.ClickoutEvent -> {
                navigator.openExternalBookingLink(
                    event.searchQuery,
                    event.metadata,
                    event.offer,
                    customTabsDealer,
                    clickOutLinkGenerator,
                )
            }
            is SearchEvent.TripsSelectionDialogEvent -> {
                // The sheet receives the offer, the dates and the total guest count. On selection,
                // the original event's offer and tracking value are toggled in the chosen trips,
                // and the boolean argument is ignored.
                val tripSelectionBottomSheet = TripSelectionBottomSheet.newInstance(
                    event.offer,
                    event.searchQuery.fromDate,
                    event.searchQuery.toDate,
                    event.searchQuery.totalNumberOfGuests
                )

                tripSelectionBottomSheet
                    .setOnTripsSelected { trips: List<Trip>, _: Boolean ->
                        presenter?.toggleOfferInTrips(
                            event.offer, event.trackingValue, trips
                        )
                    }.show(parentFragmentManager)
            }
            is SearchEvent.GuestsPickerEvent -> {
                // Guest changes go through updateGuests rather than updateSearchQuery.
                navigator.openGuestsPicker(
                    event.searchQuery
                ) { result: SearchQuery ->
                    presenter?.updateGuests(
                        result
                    )
                }
            }
            is SearchEvent.LocationPickerEvent -> {
                // The picker result is routed by priority. A non-zero brariviaId opens an offer,
                // then a text or local search value updates the location, then a north-east
                // latitude submits a coordinate search. A result with none of these is ignored.
                navigator.openLocationPicker(
                    event.searchQuery
                ) { result: SearchQuery ->
                    if (result.brariviaId != null && result.brariviaId != 0) {
                        // An offer was picked: open its details directly
                        navigator.openOfferDetails(result)
                    } else if (result.searchValue != null || result.localSearchValue != null) {
                        // A location was picked: update the location in presenter
                        presenter?.updateLocation(result)
                    } else if (result.latNE != null) {
                        // Search by coordinates
                        presenter?.submitSearchQuery(result)
                    }
                }
            }
            else -> {}
        }.exhaustive
    }

    /**
     * Sharing uses the query, offer and utm term carried by the event; a null event is skipped.
     */
    private fun handleNavigationRequest(event: OfferSharedEvent?) {
        if (event == null) {
            return
        }
        navigator.shareOffer(
            event.searchQuery,
            event.offer,
            event.utmTerm
        )
    }

    /**
     * Both branches use rootView, which throws if the subclass has not yet assigned it.
     */
    private fun handleOfferEvent(event: TripEvent?) {
        if (event == null) {
            return
        }
        when (event) {
            is TripEvent.LikedEvent -> {
                showAddedToList(event.tripName, event.offer, event.trackingCategory)
            }
            // Shown when there is no trip to add the offer to, using the generic network error
            // text.
            TripEvent.NoTripEvent -> {
                Snackbar.make(
                    rootView,
                    getString(R.string.network_error_message),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }.exhaustive
    }

    private fun showAddedToList(listName: String?, offer: Offer, trackingCategory: String?) {
        Snackbar.make(
            rootView,
            getString(R.string.wl_apartment_added_to_list, listName),
            Snackbar.LENGTH_SHORT
        ).show()
        // Likes with the "last_image" category still show the snackbar but skip the like tracking.
        if ("last_image" != trackingCategory) {
            AnalyticsTracker.trackLikeAndShouldPrompt(
                activity,
                trackingCategory,
                offer.id
            )
        }
    }

    private fun handleSearchIntent(intent: Intent?) {
        // Assigning goes through the setter, which submits and clears the saved position only if
        // the query differs. The stored copy with its new id is then also passed to
        // updateSearchQuery.
        searchQuery = FilterBottomSheet.parseQuery(intent)

        presenter?.updateSearchQuery(searchQuery)
    }

    private fun handleMapResult(data: Intent?) {
        // Results without search criteria leave the query untouched.
        val searchCriteria = MapScreenActivity.getSearchCriteria(data) ?: return
        searchQuery = SearchCriteria.toSearchQuery(searchCriteria)
        presenter?.updateSearchQuery(searchQuery)
    }

    private fun handleNpsFeedback(data: Intent?) {
        if (data == null) {
            return
        }
        // Nothing is shown unless the result reports that feedback was sent.
        if (NpsBottomSheet.wasSent(data)) {
            Snackbar
                .make(rootView, getString(R.string.nps_feedback_success), Snackbar.LENGTH_LONG)
                .show()
        }
    }

    private fun handleFilterResult(data: Intent?) {
        // A missing intent leaves the current query as it is; otherwise the parsed query replaces
        // it through the setter.
        if (data == null) {
            return
        }
        searchQuery = SearchModalFragment.getSearchQueryFromIntent(data)
        presenter?.updateSearchQuery(searchQuery)
    }

    companion object
}
