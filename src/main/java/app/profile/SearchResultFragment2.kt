/*
 * Shows a list of search results with a header view above it. onCreate picks the
 * SearchResultViewModel scope, activity-wide under the RICH key or per fragment, and submits the
 * query. onCreateView inflates the layout and builds both views. onActivityCreated then observes
 * the model's LiveData and pushes each view state into those views. List state handed in through
 * restoreListState waits in pendingState until results arrive, and a new search drops it. The
 * activity-scoped impressions tracker starts in onResume and stops in onPause.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import abtest.ABTestConfig
import abtest.AbTest
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.search.ui.ResultsLayout
import app.search.ui.SearchResultViewModel
import app.search.ui.SearchResultViewModelFactory
import app.ui.searchresult.SearchResultTopView
import app.ui.searchresult.SearchResultsView2
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.ui.searchresult.ImpressionsTracker
import com.brarivia.brarivia.ui.searchresult.SearchResultBaseFragment
import analytics3.Analytics
import analytics.model.PageType as AnalyticsScreen
import config.FeatureFlag

class SearchResultFragment2 : SearchResultBaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this tracker and it
     * outlives this fragment's view.
     */
    private val trackerLazy: Lazy<ImpressionsTracker> = viewModels({ requireActivity() })
    private val tracker: ImpressionsTracker
        get() = trackerLazy.value
    private lateinit var searchResultTopComponent: SearchResultTopView
    private lateinit var searchResultComponent: SearchResultsView2
    /**
     * List state waiting to be applied; it is non-null only between restoreListState and the next
     * view-state emission.
     */
    private var pendingState: Parcelable? = null

    /**
     * Always reports enabled with a count of 0.
     */
    class AvailabilityConfig : SearchStateProvider {

        override fun isEnabled(): Boolean
            = true
        override fun count() = 0
    }

    /**
     * Needs rootView and presenter to be set, so it runs from onCreateView after inflation.
     */
    private fun initComponents() {
        val availabilityConfig = AvailabilityConfig()

        val presenter = presenter
        val alternativeDatesComponent = MenuActionsImpl(
            requireContext(),
            presenter,
        )

        searchResultTopComponent = SearchResultTopView(
            rootView,
            true,
            createFilterPresenter(),
            userConfig
        ) { openAccountDetails(it) }
        searchResultComponent = SearchResultsView2(
            rootView,
            availabilityConfig,
            createListPresenter(),
            alternativeDatesComponent,
            { index, offer -> tracker.onImpressionStarted(index, offer) },
            { index, offer -> tracker.onImpressionEnded(index, offer) },
            featureConfig.isEnabled(FeatureFlag.AVAILABILITY_FLOW_TRACKING)
        )
    }

    private fun observeViewModel2() {
        presenter?.searchEvents?.observe(viewLifecycleOwner) {
            pendingState = null // a new search discards any pending list state
            searchResultTopComponent.updateSearchQuery(it.searchQuery)
        }
        presenter?.searchResultMetadataLiveData?.observe(viewLifecycleOwner) {
            // Null metadata is skipped, and a missing searchId becomes an empty string.
            if (it == null) return@observe
            tracker.setSearchSessionId(it.searchId ?: "")
        }

        presenter?.currentViewStateLiveData?.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            searchResultTopComponent.updateSearchQuery(it.searchQuery)
            searchResultComponent.updateResults(it.searchQuery, it.searchResults)
            tracker.setRemovedOffers(it.removedOffers)

            // Runs after updateResults so saved state is applied to a list that already holds this
            // emission's results.
            applyPendingState()
        }
    }

    private fun applyPendingState() {
        // Cleared after use, so a saved state is applied at most once.
        val state = pendingState ?: return

        searchResultComponent.restoreState(state)
        pendingState = null
    }

    private fun logSearchListEvents() {
        ABTestConfig.instance.activate(AbTest.SEARCH_LIST_DATE_FLEXIBILITY)
        ABTestConfig.instance.activate(AbTest.SEARCH_LIST_FREE_CANCELLATION)
        ABTestConfig.instance.activate(AbTest.SEARCH_LIST_ADD_DATES)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logSearchListEvents()
        val factory = SearchResultViewModelFactory.create(
            requireContext(),
            searchContextProvider,
            recentSearchService,
            regionsApi,
            searchApi,
            backendConfigManager,
            tripsInteractor,
            ResultsLayout.RICH,
            true,
            currencyManager,
            featureConfig
        )
        // With the flag on, the model is keyed by the RICH layout name in the activity's store and
        // survives this fragment's recreation. Otherwise it lives and dies with the fragment.
        this.presenter = if (featureConfig.isEnabled(FeatureFlag.ACTIVITY_BASED_VM_SCOPE)) {
            ViewModelProvider(
                requireActivity(),
                factory
            ).get(
                ResultsLayout.RICH.toString(),
                SearchResultViewModel::class.java
            )
        } else {
            ViewModelProvider(
                this,
                factory
            ).get(SearchResultViewModel::class.java)
        }
        presenter?.submitSearchQuery(searchQuery)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView =
            inflater.inflate(R.layout.fragment_search_result_list, container, false)
        initComponents()
        // The shared tracker may still hold impressions from an earlier view, so each new view
        // starts it empty.
        tracker.clear()
        return rootView
    }

    override fun onPause() {
        super.onPause()
        tracker.stop()
    }

    override fun restoreListState(state: Parcelable?) {
        // Only stored here, because the view or the results may not exist yet; applyPendingState
        // applies it later.
        pendingState = state
    }

    override fun onResume() {
        super.onResume()
        presenter?.onRetry()
        tracker.start()

        Analytics.trackPage(AnalyticsScreen.SEARCH_PAGE)
    }

    override fun saveListState(): Parcelable? {
        // Returns null if called before onCreateView has built the list.
        if (!::searchResultComponent.isInitialized) return null
        return searchResultComponent.saveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard covers events that arrive before the header view exists.
        EventHub.observe(0, viewLifecycleOwner) {
            if (::searchResultTopComponent.isInitialized) {
                searchResultTopComponent.updateNavigation()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again for each new view.
        observeViewModel2()
    }
}
