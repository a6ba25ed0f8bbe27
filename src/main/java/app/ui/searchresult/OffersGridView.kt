/*
 * Shows a fixed-size grid of offers inside the PopularOffersBinding root, which stays hidden until
 * updateOffers receives a long enough list. The first list that qualifies builds a
 * SearchResultsAdapter from the local view-holder factories and attaches it with a
 * GridLayoutManager whose span comes from a resource. Later updates reuse that adapter and only
 * change the stored query and the submitted items. Clicking an offer hands the offer and the last
 * stored query to offerSelected. The error and no-results holders get empty callbacks, so they
 * only display.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import app.databinding.OfferAlternateItemBinding
import app.databinding.PopularOffersBinding
import app.databinding.SearchErrorBinding
import app.databinding.SearchResultEmptyBinding
import app.extensions.setGone as hideView
import app.extensions.animateShow as showView
import app.profile.NoOpListener
import app.search.adapter.OfferViewHolder as AlternateOfferViewHolder
import app.search.adapter.RetryViewHolder as ErrorViewHolder
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferViewHolder
import app.search.adapter.SearchResultsAdapter
import app.search.model.SearchListItem

class OffersGridView(
    private val binding: PopularOffersBinding,
    private val offerSelected: (Offer, SearchQuery?) -> Unit,
) {

    /**
     * Null until the first update that shows the grid; after that it is never replaced, so the
     * adapter keeps the query it was built with.
     */
    private var adapter: SearchResultsAdapter? = null
    /**
     * Read when an offer is clicked rather than when the holder is created, so a click reports the
     * query from the latest shown update.
     */
    private var searchQuery: SearchQuery? = null

    init {
        // Hidden from the start, so nothing is visible before updateOffers has checked the items.
        binding.root.hideView()
    }

    // region Adapter

    private fun createAdapter(
        searchQuery: SearchQuery,
    ) = SearchResultsAdapter(
        searchQuery = searchQuery,
        createOfferViewHolder = ::createOfferViewHolder,
        createLoadingViewHolder = ::createLoadingViewHolder,
        createNoResultsViewHolder = ::createNoResultsViewHolder,
        createErrorViewHolder = ::createErrorViewHolder,
        appRatingInteractionListener = NoOpListener()
    )

    // endregion

    // region Grid view

    private fun createErrorViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ErrorViewHolder {
        val binding = SearchErrorBinding.inflate(layoutInflater, parent, false)
        // Tapping retry in this grid does nothing.
        return ErrorViewHolder(binding) {}
    }

    private fun createLoadingViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): LoadingViewHolder {
        val view =
            layoutInflater.inflate(R.layout.item_search_results_loading, parent, false)
        return LoadingViewHolder(view)
    }

    private fun createNoResultsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): NoResultsViewHolder {
        val binding = SearchResultEmptyBinding.inflate(layoutInflater, parent, false)
        val view: LinearLayout = binding.root
        // Both no-results actions are no-ops.
        return NoResultsViewHolder(view, {}, {})
    }

    private fun createOfferViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): OfferViewHolder = OfferAlternateItemBinding.inflate(
        layoutInflater,
        parent,
        false
    ).let {
        AlternateOfferViewHolder(
            binding = it,
            offerSelected = { data, _, _, _ -> offerSelected(data.offer, searchQuery) }
        )
    }

    private fun setupAdapter(searchQuery: SearchQuery) {
        adapter = createAdapter(searchQuery)
        setupGridLayout()
    }

    private fun setupGridLayout() {
        // The span is read from resources, so it can differ per device configuration, and
        // updateOffers reads the same value to pick its item cap.
        val columnCount = binding.root.context.resources.getInteger(R.integer.booking_grid_span)
        val layoutManager = GridLayoutManager(binding.root.context, columnCount)
        with(binding.recyclerView) {
            invalidate()
            adapter = this@OffersGridView.adapter
            this.layoutManager = layoutManager
        }
    }

    // endregion

    fun updateOffers(
        searchQuery: SearchQuery,
        items: List<SearchListItem>,
    ) {
        // A span of 3 gives 6 items, which is two rows of three. Any other span gives 4, so a span
        // of 2 shows two rows of two.
        val maxItemNumber =
            if (binding.root.context.resources.getInteger(R.integer.booking_grid_span) == 3) 6
            else 4
        // Shown only with enough offers and no title or retry item in the list
        if (items.any {
                it == SearchListItem.TitleItem || it == SearchListItem.RetryItem
            } || items.size < maxItemNumber) {
            binding.root.hideView()
        } else {
            binding.root.showView()
            // The adapter and layout manager are set up only on the first shown update; hiding the
            // grid later does not discard them.
            if (adapter == null) {
                setupAdapter(searchQuery)
            }
            this@OffersGridView.searchQuery = searchQuery
            // The check above guarantees at least maxItemNumber items, so subList cannot go out of
            // bounds. For example, 10 items with a span of 3 submit items 0 to 5.
            adapter?.submitItems(items.subList(0, maxItemNumber))
        }
    }

}
