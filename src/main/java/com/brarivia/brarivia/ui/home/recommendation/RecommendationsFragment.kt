/*
 * Shows recommended offers and opens the details screen when one is picked. onCreateView inflates
 * the binding and wraps it in an OffersView whose selection callback is offerSelected. onResume
 * asks the view model to load the recent search. The view-state observer then passes each state's
 * results to OffersView, together with the query from the view model's search meta, and shows
 * nothing when the meta or its query is null.
 */
package com.brarivia.brarivia.ui.home.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.search.SearchDependencies
import app.databinding.RecommendationsListBinding
import listeners.PoiClickListener
import app.recent.RecentSearchRepository
import search.OffersView
import app.search.ui.ResultListViewState
import java.util.Date
import com.brarivia.brarivia.ui.HiltFragment

class RecommendationsFragment : HiltFragment() {

    /**
     * A component of any other type makes the cast throw ClassCastException.
     */
    override fun inject(component: Any) = (component as RecommendationsInjector).inject(this)

    fun hasToolbar(): Boolean = false

    override fun getScreenName(): String? = null

    lateinit var binding: RecommendationsListBinding

    lateinit var analytics: RecentSearchRepository

    lateinit var searchComponent: SearchDependencies

    private lateinit var recommendationsComponent: OffersView

    private val viewModel: RecommendationsViewModel by viewModels()

    var searchQueryCallback: PoiClickListener<SearchQuery>? = null

    /**
     * Records an analytics event, then starts OfferDetailsActivity with the offer id, dates, guest
     * counts, the "recommendations" clickout value and the recommendation transition; nothing
     * starts while the fragment has no activity.
     */
    private fun offerSelected(
        offer: Offer,
        adults: Int,
        children: Int?,
        from: Date?,
        to: Date?
    ) {
        AnalyticsTracker.trackRecommendations()
        activity?.let {
            OfferDetailsActivity.IntentBuilder(it)
                .offerId(offer.id)
                .clickoutTrackValue("recommendations")
                .dates(from, to)
                .adultsCount(adults)
                .childrenCount(children)
                .transition(OfferTransitionSource.RECOMMENDATION)
                .start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecommendationsListBinding.inflate(inflater, container, false)
        // This lateinit field is set before the observer in onActivityCreated can use it, because
        // onCreateView runs first in the fragment lifecycle.
        recommendationsComponent = OffersView(binding, ::offerSelected)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the data.
        viewModel.loadRecentSearch()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.getViewStateLiveData().observe(viewLifecycleOwner) { viewState: ResultListViewState ->
            val searchMeta: SearchQueryWithSearchMeta? = viewModel.getSearchMeta()
            searchMeta?.searchQuery?.let { query ->
                recommendationsComponent.showOffers(query, viewState.searchResults)
            }
        }
    }
}
