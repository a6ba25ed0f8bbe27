/*
 * Wires a search-results section into a fragment: bindSearchQuery gets a SearchResultViewModel
 * keyed by the query's region ids plus ":ski", submits the query, builds a
 * SearchResultsSectionController and then observes the view model. View-state updates become the
 * section controller's items. Navigation events either call showOfferDetails or open a trip
 * selection sheet, whose result goes back to the view model. The view model and both observers are
 * kept in fields so unbind can detach them. bindSearchQuery must run before any like action,
 * because the lazily built LikeOfferHandler reads the query from the view model on first use.
 */
package pelvoria.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.EmptySearchResultsBinding
import app.profile.SearchResultActionsImpl
import app.profile.SearchStateProvider
import app.search.ui.ResultListViewState
import app.search.ui.ResultsLayout
import app.search.ui.SearchEvent
import app.search.ui.SearchResultViewModel
import app.search.ui.SearchResultViewModelFactory
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.gallery.LikeOfferHandler
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import config.FeatureFlag
import listeners.PoiClickListener
import trip.selection.TripSelectionBottomSheet

class SearchResultsController(
    private val view: EmptySearchResultsBinding,
    private val fragment: Fragment,
    private val searchDependencyContainer: SearchDependencies,
    private val searchResultsCallback: SearchStateProvider,
    private val showMoreOffers: (SearchQuery) -> Unit,
    private val showOfferDetails: (SearchQuery, SearchResultMetadata, OfferWithState, imageIndex: Int) -> Unit
) {
    /**
     * Kept so removeObservers can detach the exact instances that observeData registered; null
     * until the first bind.
     */
    private var offersObserver: Observer<ResultListViewState?>? = null
    private var eventsObserver: Observer<SearchEvent>? = null
    /**
     * Set by bindSearchQuery and cleared by removeObservers; every use in this class goes through
     * a safe call, so a use after unbind does nothing.
     */
    private var viewModel: SearchResultViewModel? = null

    /**
     * Built on the first like action. Dates, adults and children are read from the view model's
     * query at that moment and kept for the handler's lifetime, so a later bind with another query
     * does not change them. With no view model or query, adults falls back to 2 and children to 0.
     */
    private val galleryLazy: Lazy<LikeOfferHandler> = lazy {
        LikeOfferHandler(
            fragment.requireActivity(),
            viewModel?.searchQuery?.fromDate,
            viewModel?.searchQuery?.toDate,
            viewModel?.searchQuery?.adults ?: 2,
            viewModel?.searchQuery?.children ?: 0,
            PoiClickListener { likeOffer ->
                onLikeChanged(likeOffer)
            },
            { view.root },
            Runnable {
                onInternetConnectionError()
            },
            searchDependencyContainer.tripsInteractor
        )
    }

    // Like changes need no handling in this section
    private fun onLikeChanged(liked: Boolean) {
    }

    // Connection errors need no handling in this section
    private fun onInternetConnectionError() {
    }

    private val galleryScreen: LikeOfferHandler
        get() = galleryLazy.value

    private fun onShowMoreOffers(searchQuery: SearchQuery) {
        // Tracks the click with the literal "ski" label and 0 before handing the query to the
        // caller's callback.
        AnalyticsTracker.trackThemeShowMoreClick("ski", 0)
        showMoreOffers(searchQuery)
    }

    fun bindSearchQuery(searchQuery: SearchQuery) {
        // With ACTIVITY_BASED_VM_SCOPE on, the view model is scoped to the host activity and
        // outlives this fragment; otherwise it lives and dies with the fragment. Both branches
        // build the same factory with ResultsLayout.MAP. The key joins regionIds and ":ski", so
        // two binds with the same region ids in the same scope reuse one view model, while
        // different region ids get separate instances.
        viewModel = (if (searchDependencyContainer.featureConfig.isEnabled(FeatureFlag.ACTIVITY_BASED_VM_SCOPE)) {
            ViewModelProviders.of(
                fragment.requireActivity(),
                SearchResultViewModelFactory.create(
                    view.root.context,
                    searchDependencyContainer.searchContextProvider,
                    searchDependencyContainer.recentSearchService,
                    searchDependencyContainer.regionsApi,
                    searchDependencyContainer.searchApi,
                    searchDependencyContainer.backendConfigManager,
                    searchDependencyContainer.tripsInteractor,
                    ResultsLayout.MAP,
                    currencyManager = searchDependencyContainer.currencyManager,
                    featureConfig = searchDependencyContainer.featureConfig
                )
            )
        } else {
            ViewModelProviders.of(
                fragment,
                SearchResultViewModelFactory.create(
                    view.root.context,
                    searchDependencyContainer.searchContextProvider,
                    searchDependencyContainer.recentSearchService,
                    searchDependencyContainer.regionsApi,
                    searchDependencyContainer.searchApi,
                    searchDependencyContainer.backendConfigManager,
                    searchDependencyContainer.tripsInteractor,
                    ResultsLayout.MAP,
                    currencyManager = searchDependencyContainer.currencyManager,
                    featureConfig = searchDependencyContainer.featureConfig
                )
            )
        }).get(
            "${searchQuery.regionIds}:ski",
            SearchResultViewModel::class.java
        )

        // The query is submitted on every bind, also when the view model was reused from an
        // earlier bind.
        viewModel?.submitSearchQuery(searchQuery)

        // The actions object reads the query through a lambda and sends like requests to
        // galleryScreen, which creates the lazy handler on the first like.
        val resultsSectionController = SearchResultsSectionController(
            view,
            searchResultsCallback,
            {
                onShowMoreOffers(searchQuery)
            },
            SearchResultActionsImpl(
                { searchQuery },
                viewModel,
                searchDependencyContainer.tripsInteractor,
            ) { offer, source ->
                galleryScreen.likeOffer(offer, source)
            }
        )

        // The discover-more button and the section's show-more action both go through
        // onShowMoreOffers, so both are tracked the same way.
        view.discoverMoreButton.setOnClickListener {
            onShowMoreOffers(searchQuery)
        }

        // Observation starts last, once the view model has the query and the section controller
        // exists to receive items.
        observeData(resultsSectionController)
    }

    private fun observeData(resultsSectionController: SearchResultsSectionController) {
        // Null view states are ignored; each non-null state replaces the section's items with that
        // state's query and results.
        offersObserver = Observer<ResultListViewState?> { event ->
                event?.let {
                    resultsSectionController.submitItems(
                        event.searchQuery,
                        event.searchResults
                    )
                }
            }
        // Tied to the fragment's view lifecycle, so LiveData stops delivering when the view is
        // destroyed. The non-null assertion holds because the observer is assigned just above.
        viewModel?.currentViewStateLiveData?.observe(fragment.viewLifecycleOwner, offersObserver!!)

        eventsObserver = Observer<SearchEvent> { event ->
                when (event) {
                    is SearchEvent.OfferDetailsEvent -> {
                        // The event's offerIndex is tracked as the card position, next to the
                        // literal "ski" label and 0.
                        AnalyticsTracker.trackThemeCardOpen("ski", 0, event.offerIndex)
                        showOfferDetails(
                            event.searchQuery,
                            event.metadata,
                            event.offer,
                            event.imageIndex,
                        )
                    }

                    is SearchEvent.TripsSelectionDialogEvent -> {
                        // The chosen trips go back to the view model with the event's offer and
                        // trackingValue, and the second callback argument is ignored. The sheet is
                        // shown on the parent fragment manager.
                        TripSelectionBottomSheet.newInstance(
                            event.offer,
                            event.searchQuery.fromDate,
                            event.searchQuery.toDate,
                            event.searchQuery.totalNumberOfGuests
                        ).setOnTripsSelected { trips, _ ->
                            viewModel?.toggleOfferInTrips(
                                event.offer,
                                event.trackingValue,
                                trips
                            )
                        }
                            .show(fragment.parentFragmentManager)
                    }

                    else -> {}
                }
            }
        viewModel?.navigationEvents?.observe(fragment.viewLifecycleOwner, eventsObserver!!)
    }

    private fun removeObservers() {
        viewModel?.run {
            // Detaches only observers that were registered, then drops the view model reference.
            offersObserver?.let {
                currentViewStateLiveData.removeObserver(it)
            }
            eventsObserver?.let {
                navigationEvents.removeObserver(it)
            }
        }
        viewModel = null
    }

    /**
     * A second call in a row does nothing, because viewModel is already null after the first.
     */
    fun unbind() {
        removeObservers()
    }
}
