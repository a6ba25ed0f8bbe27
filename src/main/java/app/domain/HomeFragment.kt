/*
 * Builds the home screen from a view binding and wires a search header, banner, recents and
 * upcoming-booking sections to view-model LiveData observed on the view lifecycle. Search state
 * lives in HomeViewModel. The date, guest and location pickers read its current query, show a
 * bottom sheet on the parent fragment manager and write their results back through fragment result
 * listeners. Child fragments receive the setter-supplied collaborators when they attach, so the
 * setters have to run before those children attach. Scrolling recomputes which sections are on
 * screen and reports them to the view model, and the host activity gets navigation events through
 * HomeListener.
 */
package app.domain

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsMapper
import app.databinding.FragmentHomeBinding
import app.melvira.MelviRaSheet
import app.extensions.setGone
import app.home.popular.PopularDestinationsFragment
import app.home.search.HomeSearchHeader
import app.recent3.RecentEntry
import app.search.LocationPickerFragment
import themepicker.ThemeListener
import app.search.SearchModule
import app.storage.PreferenceStore
import app.theme.Card
import app.avatar.LinkFactory
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.checkout.CheckoutActivityV2
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.home.banner.BannerViewModel
import com.brarivia.brarivia.ui.home.melvira.SuggestedDomainState
import com.brarivia.brarivia.ui.home.melvira.SuggestedDomainViewModel
import com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsFragment
import com.brarivia.brarivia.ui.home.locations.popular.PopularDestinationsViewModel
import com.brarivia.brarivia.ui.home.popular.PopularOffersFragment
import com.brarivia.brarivia.ui.home.recommendation.RecommendationsFragment
import com.brarivia.brarivia.ui.home.themes.ThemeBaseHomeFragment
import com.brarivia.brarivia.ui.home.viewmodel.HomeViewModel
import com.brarivia.brarivia.ui.recent.viewmodel.RecentViewModel
import com.brarivia.brarivia.ui.search.datepicker.DatePickerBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import tracking.ActionType
import analytics.model.MarkerType
import analytics.model.PageType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics3.Analytics
import galnorex.GuestsPickerBottomSheet
import javax.inject.Inject
import listeners.PoiClickListener
import app.util.PairConsumer
import showmore.RegionCallback

@AndroidEntryPoint
class HomeFragment : HiltBaseFragment() {
    /**
     * Assigned in onCreateView; every method that touches the binding assumes that has already
     * run.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Set in onAttach only when the context implements HomeListener; otherwise it stays null and
     * every listener?. call does nothing.
     */
    internal var listener: HomeListener? = null
    /**
     * Created in setupQuickActions, then rebound with the user on EventHub events and with each
     * new search query.
     */
    private var quickActionsAdapter: HomeSearchHeader? = null
    /**
     * These three are set by the host through setters and handed to child fragments in
     * onAttachFragment; if a setter has not run yet, null is passed on.
     */
    private var bannerHost: ThemeListener? = null
    private var searchQueryHolder: PoiClickListener<SearchQuery>? = null
    private var trackingCounts: PairConsumer<String, Int>? = null

    @Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    /**
     * viewModels() scopes each of these view models to this fragment, so they survive
     * configuration changes.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    internal val recentViewModel: RecentViewModel by viewModels()

    private val popularDestinationsViewModel: PopularDestinationsViewModel by viewModels()
    internal val suggestedDomainViewModel: SuggestedDomainViewModel by viewModels()
    internal val bannerViewModel: BannerViewModel by viewModels()

    /**
     * Captured when the child attaches so regionSelectedListener and reportVisibleSections can
     * reach it; null until then.
     */
    private var popularOffersFragment: PopularOffersFragment? = null

    @Inject
    lateinit var analyticsTracker: PreferenceStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        setupQuickActions()
        observeRecents()
        observeBanners()
        setupRecentsComponent()
        setupScrollListener()
        return binding.root
    }

    /**
     * Runs on every resume, so the reloads and the page event also happen when the user comes back
     * from a screen started here.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.restoreLastSearch()
        recentViewModel.refresh()
        homeViewModel.loadBookings()
        Analytics.trackPage(PageType.HOME_PAGE)
    }

    /**
     * Moves themeBaseFragment to the top of homeLinearLayout; the removeView call is needed
     * because addView throws for a view that still has a parent.
     */
    fun reorderViews() {
        binding.homeLinearLayout.apply {
            removeView(binding.themeBaseFragment)
            addView(binding.themeBaseFragment, 0)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // handleMelviRa acts only on a Suggestion state, and other states are ignored.
        suggestedDomainViewModel.state.observe(viewLifecycleOwner) { state ->
            handleMelviRa(state)
        }
        popularDestinationsViewModel.getPopularDestinations().observe(viewLifecycleOwner) { _ ->
            getPlaceholderLocator()
        }
        // Forwards each upcoming-booking count to the host.
        homeViewModel.getUpcomingCount().observe(viewLifecycleOwner) { count ->
            listener?.updateUpcomingCount(count)
        }
    }

    private fun getPlaceholderLocator(): SearchModule? = null

    override fun getScreenName(): String = "home"

    /**
     * Each time the base class reports this screen as visible, the bottom bar is switched to the
     * search tab.
     */
    override fun trackVisibility(visible: Boolean) {
        super.trackVisibility(visible)
        if (visible) openSearchTab()
    }


    /**
     * Must be called before the ThemeBaseHomeFragment child attaches; onAttachFragment reads the
     * field only at attach time.
     */
    fun setBannerHost(host: ThemeListener) {
        bannerHost = host
    }

    /**
     * Read when the DomesticRegions, PopularOffers and Recommendations children attach, so it must
     * be set before then.
     */
    fun setSearchQueryHolder(holder: PoiClickListener<SearchQuery>) {
        searchQueryHolder = holder
    }

    /**
     * Read only when a PopularDestinationsFragment child attaches.
     */
    fun setTrackingCounts(counts: PairConsumer<String, Int>) {
        trackingCounts = counts
    }

    /**
     * The host activity implements this; onAttach picks it up from the context.
     */
    interface HomeListener {
        fun openSearch(query: SearchQuery)

        fun selectTab(position: Int)

        fun onLocationSelected(value: String)

        fun updateUpcomingCount(count: Int)

        fun onBookingClicked(bookingId: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each EventHub event observed here rebinds the header with the current user for as long
        // as the view lifecycle lasts.
        EventHub.observe(0, viewLifecycleOwner) {
            quickActionsAdapter?.bindUser(userConfig.currentUser())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeListener) {
            // A context that does not implement HomeListener leaves listener null.
            listener = context
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is PopularDestinationsFragment -> {
                childFragment.setOnLocationSelectedListener(trackingCounts)
                childFragment.locationListener = regionSelectedListener
            }

            is DomesticRegionsFragment -> {
                childFragment.searchListener = searchQueryHolder
                childFragment.searchCallback = regionSelectedListener
            }
            is PopularOffersFragment -> {
                childFragment.setSearchQueryConsumer(searchQueryHolder)
                popularOffersFragment = childFragment
            }
            is RecommendationsFragment -> {
                childFragment.searchQueryCallback = searchQueryHolder
            }
            is ThemeBaseHomeFragment -> {
                childFragment.themeListener = bannerHost
            }
        }
    }

    /**
     * Forwards a selected region and its offer count to the popular-offers child; if that child
     * has not attached yet, the selection is dropped.
     */
    private val regionSelectedListener = object : RegionCallback {
        override fun onRegionSelected(regionName: String, offerCount: Int) {
            popularOffersFragment?.onRegionSelected(regionName, offerCount)
        }
    }

    private fun setupQuickActions() {
        // Routes each header tap to a picker, to search or to login, and bindUser seeds the header
        // with the current user before any EventHub event arrives.
        quickActionsAdapter =
            HomeSearchHeader(
                binding,
                onLocationClicked = { openLocationPicker() },
                onSearchClicked = { applyCurrentSearch() },
                onDateClicked = { openDatesPicker() },
                onGuestClicked = { openGuestsPicker() },
                openBrariviaAccountsBottomsheet = { requireLogin(it) },
            ).also { it.bindUser(userConfig.currentUser()) }

        // Each change of the view-model query rebinds the header, so picker results written back
        // to the view model show up there.
        homeViewModel.getSearchQuery().observe(viewLifecycleOwner) { quickActionsAdapter?.bindSearchQuery(it) }
    }

    /**
     * Handles taps on recent items. A recent search opens search through the host, a recently
     * viewed offer opens offer details with its stored dates and occupancy, and an abandoned offer
     * goes straight to checkout with its stored URL and sends click-out events. Each branch logs a
     * home click under MarkerType.Recent, for example (Click, Recent, "RecentlySearched").
     */
    internal fun dispatchRecentAction(action: RecentEntry) {
        when (action) {
            is RecentEntry.RecentSearch -> {
                listener?.openSearch(SearchCriteria.toSearchQuery(action.getSearchCriteria()))
                trackHomeClick(ActionType.Click, MarkerType.Recent, MarkerType.RecentlySearched.name)
            }
            is RecentEntry.RecentOffer -> {
                val offer = action.getOffer()
                OfferDetailsActivity
                    .IntentBuilder(requireActivity())
                    .offerId(offer.offerId)
                    .clickoutTrackValue("recently_viewed")
                    .dates(offer.from, offer.to)
                    .adultsCount(offer.adults)
                    .childrenCount(offer.children)
                    .childrenAges(offer.childrenAges)
                    .transition(OfferTransitionSource.RECENT_OFFERS)
                    .start()
                AnalyticsTracker.trackRecentlyViewed()
                trackHomeClick(ActionType.Click, MarkerType.Recent, MarkerType.RecentlyViewed.name)
            }
            is RecentEntry.AbandonedOffer -> {
                val offer = action.getOffer()
                CheckoutActivityV2.start(requireActivity(), offer.checkoutUrl.toString(), offer.offerId)
                AdjustTracker
                    .trackEvent(AdjustTracker.TrackingEvent.ClickOut, AnalyticsMapper.recentlyViewedParams(offer))
                AirshipEvent.logEvent(
                    AirshipEvent.Event.ClickOut,
                    AnalyticsMapper.recentlyViewedObjectParams(offer),
                )
                trackHomeClick(ActionType.Click, MarkerType.Recent, MarkerType.RecentlyAbandoned.name)
            }
        }
    }

    private fun openDatesPicker() {
        // Falls back to a fresh SearchQuery when the view model holds no query yet.
        val currentQuery = homeViewModel.getSearchQuery().value?.let(::SearchQuery) ?: SearchQuery()
        val dialog = DatePickerBottomSheet.newInstance(currentQuery)
        dialog.show(parentFragmentManager, DatePickerBottomSheet.getTag())
        // The listener is registered right after show. A dates result first switches to the search
        // tab, then writes the dates and flexibility to the view model, and the header observer
        // then rebinds.
        dialog.setFragmentResultListener("REQUEST_SEARCH_DATES") { _, bundle ->
            openSearchTab()
            val updatedQuery = DatePickerBottomSheet.parseSearchQuery(bundle)
            homeViewModel.setDates(updatedQuery.fromDate, updatedQuery.toDate, updatedQuery.flexibility)
        }
    }

    private fun openGuestsPicker() {
        val currentQuery = homeViewModel.getSearchQuery().value?.let(::SearchQuery) ?: SearchQuery()
        // The guests sheet works on SearchCriteria, so the query is converted to criteria here and
        // back to a query in the result handler.
        val picker = GuestsPickerBottomSheet.newInstance(SearchCriteria.fromSearchQuery(currentQuery), true)
        picker.show(parentFragmentManager, GuestsPickerBottomSheet.tagName)
        picker.setFragmentResultListener("REQUEST_GUESTS_PICKER") { key, bundle ->
            if (key == "REQUEST_GUESTS_PICKER") {
                val criteria = GuestsPickerBottomSheet.getCriteria(bundle)
                // A bundle without criteria leaves the occupancy unchanged.
                if (criteria != null) {
                    val query = SearchCriteria.toSearchQuery(criteria)
                    homeViewModel.updateOccupancy(
                        query.adults,
                        query.children,
                        query.countOfSleepingRooms,
                        query.childrenAges,
                    )
                }
            }
        }
    }

    private fun openLocationPicker() {
        homeViewModel.setBrariviaId(null)
        val query = homeViewModel.getSearchQuery().value?.let(::SearchQuery) ?: SearchQuery()
        // This callback passes the picked value straight to the host's onLocationSelected, apart
        // from the fragment result handled below.
        val picker =
            LocationPickerFragment.newInstance(query) { value ->
                listener?.onLocationSelected(value)
            }
        picker.show(parentFragmentManager, LocationPickerFragment.logTag)
        picker.setFragmentResultListener("REQUEST_SEARCH_LOCATION") { key, bundle ->
            if (key == "REQUEST_SEARCH_LOCATION") {
                val updatedQuery = LocationPickerFragment.fromBundle(bundle)
                // A text result is applied to the view model, and the scroll then resets to the
                // top. A result without text but with a latNE bound opens search directly through
                // the host, bypassing the view model. A result with neither is ignored.
                if (updatedQuery.searchValue != null || updatedQuery.localSearchValue != null) {
                    homeViewModel.applySearch(updatedQuery)
                    resetScroll()
                } else if (updatedQuery.latNE != null) {
                    listener?.openSearch(updatedQuery)
                }
            }
        }
    }

    private fun applyCurrentSearch() {
        // Falls back to an empty query when no search is set. The view-model search only runs when
        // a brariviaId exists; toInt() throws if that id is not numeric.
        var query = SearchQuery()
        homeViewModel.getSearchQuery().value?.let { searchQuery ->
            query = SearchQuery(searchQuery)
            searchQuery.brariviaId?.let { externalId ->
                externalId.toInt()
                homeViewModel.search(query)
            }
        }
        listener?.openSearch(query)
    }

    private fun observeBanners() {
        val bannersLiveData = bannerViewModel.bannerMessages
        // setContent replaces any earlier banner composition on each non-empty emission.
        bannersLiveData.observe(viewLifecycleOwner) { bannerMessages ->
            when {
                // An empty or null banner list hides the banner view. A non-empty list sets its
                // content and makes the view visible again.
                bannerMessages.isNullOrEmpty() -> {
                    binding.bannerComposeView.setGone()
                }
                else -> {
                    binding.bannerComposeView.visibility = View.VISIBLE
                    binding.bannerComposeView.setContent { BannerSectionContent(bannerMessages, this).invoke() }
                }
            }
        }
        // Called after the observer is registered; whatever it loads reaches the view through
        // bannerMessages.
        bannerViewModel.loadBanners()
    }

    private fun setupRecentsComponent() {
        binding.recentsComposeView.setContent {
            // This fragment is passed in; its internal members, such as recentViewModel,
            // dispatchRecentAction and trackHomeClick, are visible to code in the same module.
            Card { RecentsContent(this@HomeFragment).invoke() }
        }
    }

    private fun setupScrollListener() {
        // Fires on every scroll change anywhere in the view tree, so reportVisibleSections runs
        // many times during one fling.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            reportVisibleSections()
        }
    }

    /**
     * Sends the list of sections at least partly on screen to the view model. The list order
     * follows the checks below, so with only recents and the banner showing it is [Recent,
     * Banner].
     */
    private fun reportVisibleSections() {
        try {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            val visibleSections = arrayListOf<MarkerType>()

            // getLocalVisibleRect uses scrollBounds only as an output and overwrites the hit rect,
            // so after the popular-offers check it holds that container's visible rectangle.
            if (binding.regionFragmentContainer.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.DiscoverRegion)
            }
            if (binding.themeBaseFragment.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.GetInspired)
            }
            if (binding.popularOffersFragment.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.PopularOffers)
                // DiscoverMoreButton can be reported only while the popular-offers container
                // itself is visible.
                if (popularOffersFragment?.isVisibleInScroll(scrollBounds) == true) {
                    visibleSections.add(MarkerType.DiscoverMoreButton)
                }
            }
            if (binding.recentsComposeView.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.Recent)
            }
            if (binding.upcomingBookingsComposeView.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.UpcomingBooking)
            }
            if (binding.bannerComposeView.getLocalVisibleRect(scrollBounds)) {
                visibleSections.add(MarkerType.Banner)
            }

            homeViewModel.updateSectionVisibility(visibleSections)
        } catch (_: Exception) {}
    }

    private fun observeRecents() {
        // Observes the booking cards: a non-empty list fills and shows the upcoming-bookings view,
        // and an empty one hides it with GONE so it takes no space.
        val bookingItems = homeViewModel.getBookingCards()
        bookingItems.observe(viewLifecycleOwner) { feedItems ->
            val hasFeedItems = feedItems.isNotEmpty()
            if (hasFeedItems) {
                binding.upcomingBookingsComposeView.visibility = View.VISIBLE
                binding.upcomingBookingsComposeView.setContent { UpcomingBookingsSection(feedItems, this).invoke() }
            } else {
                binding.upcomingBookingsComposeView.visibility = View.GONE
            }
        }
    }

    private fun openSearchTab() {
        // Requires the host to be a BottomBarActivity; any other host, or a detached fragment,
        // makes the cast throw.
        val activity = activity as BottomBarActivity
        activity.selectBottomTab(BottomBarActivity.BottomTab.SEARCH)
        activity.setBottomNavVisible(true)
    }

    private fun handleMelviRa(state: SuggestedDomainState) {
        // For a suggestion, logs an open event with both regions, then shows a sheet with both
        // hostnames on the child fragment manager. Because isCancelable is false, back presses and
        // outside taps do not dismiss the sheet.
        when (state) {
            is SuggestedDomainState.Suggestion -> {
                val currentDomain = state.currentDomain
                val newDomain = state.suggestedDomain
                AnalyticsTracker.trackLoginEvent(
                    "domain_suggestion",
                    "open",
                    currentDomain.region,
                    newDomain.region,
                )
                val dialog = MelviRaSheet.newInstance(currentDomain.hostname, newDomain.hostname)
                dialog.isCancelable = false
                dialog.setListener(MelviRaListener(currentDomain, newDomain, this, dialog))
                dialog.show(childFragmentManager)
            }
            else -> {}
        }
    }

    /**
     * Sends one selection event tagged with the home screen source; trackingValue may be null.
     */
    internal fun trackHomeClick(
        actionType: ActionType,
        markerType: MarkerType,
        trackingValue: String?,
    ) {
        Analytics.generic(
            SelectionPayload(ScreenSource.Home, actionType),
            SelectionEvent(markerType, trackingValue),
        )
    }

    private fun resetScroll() {
        // Expands the app bar and scrolls to the top, so a newly applied location search starts at
        // the header.
        binding.appBarLayout.setExpanded(true)
        binding.nestedScrollView.scrollTo(0, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
