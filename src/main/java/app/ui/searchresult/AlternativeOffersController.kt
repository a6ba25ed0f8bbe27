/*
 * Shows alternative offers in a horizontal carousel. Callers pass a search query and a list of
 * items to submitItems. If the list holds a title or retry item, the root view collapses to zero
 * height. Otherwise the first call builds a SearchResultsAdapter and layout manager, and every
 * call forwards the items to that adapter. Only offer rows react to taps, passing the offer to
 * offerSelected; error and empty rows get empty handlers.
 */
package app.ui.searchresult

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlternativeOffersBinding
import app.databinding.OfferAlternateItemBinding
import app.databinding.SearchErrorBinding
import app.databinding.SearchResultEmptyBinding
import app.profile.NoOpListener
import app.search.model.SearchListItem
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import app.search.adapter.RetryViewHolder as ErrorViewHolder
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferItemViewHolder
import app.search.adapter.OfferViewHolder
import app.search.adapter.SearchResultsAdapter
import com.brarivia.brarivia.ui.util.PrefetchLinearLayoutManager
import app.view.CardWidthHelper

class AlternativeOffersController(
    private val binding: AlternativeOffersBinding,
    private val offerSelected: (offer: Offer) -> Unit
) {
    /**
     * Stays null until the first submitItems call without a title or retry item, and is reused for
     * every call after that.
     */
    private var adapter: SearchResultsAdapter? = null
    private var layoutManager: PrefetchLinearLayoutManager? = null
    private var searchQuery: SearchQuery? = null

    private fun createAdapter(
        searchQuery: SearchQuery
    ) =
        SearchResultsAdapter(
            searchQuery = searchQuery, createOfferViewHolder = ::createOfferViewHolder,
            createErrorViewHolder = ::createErrorViewHolder,
            createNoResultsViewHolder = ::createNoResultsViewHolder,
            createLoadingViewHolder = ::createLoadingViewHolder,
            appRatingInteractionListener = NoOpListener()
        )

    private fun createErrorViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ErrorViewHolder(SearchErrorBinding.inflate(inflater, parent, false), {})

    private fun createLoadingViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        LoadingViewHolder(
            inflater.inflate(
                R.layout.item_search_results_loading,
                parent,
                false
            )
        )

    private fun createNoResultsViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        SearchResultEmptyBinding.inflate(inflater, parent, false).root.let {
            NoResultsViewHolder(
                it,
                {},
                {}
            )
        }

    private fun createOfferViewHolder(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
        val binding = OfferAlternateItemBinding.inflate(inflater, parent, false)

        CardWidthHelper.setCardWidth(binding.root, parent, R.dimen.peekable_card_width_from_parent)

        return OfferViewHolder(
            binding,
            offerSelected = { offer, _, _, _ ->
                offerSelected(offer.offer)
            })
    }

    private fun hideList() {
        // The existing params are changed and then assigned back so the view lays itself out
        // again; height 0 hides the whole section, not just the list.
        binding.root.layoutParams.apply {
            height = 0
        }.let { binding.root.layoutParams = it }
    }

    private fun setupAdapter(searchQuery: SearchQuery) {
        adapter = createAdapter(searchQuery)
        setupRecyclerView()
    }

    private fun setupRecyclerView(listState: Parcelable? = null) {
        layoutManager = PrefetchLinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL).apply {
            // Nothing is prefetched ahead of time when this list sits inside another scrolling
            // list.
            setInitialPrefetchItemCount(0)
            // Restores a saved scroll position only when one is given; setupAdapter passes none.
            listState?.let(::onRestoreInstanceState)
        }

        binding.recyclerView.run {
            invalidate()
            adapter = this@AlternativeOffersController.adapter
            layoutManager = this@AlternativeOffersController.layoutManager
        }
    }

    fun submitItems(
        searchQuery: SearchQuery,
        items: List<SearchListItem>
    ) {
        // For example, [offer, TitleItem] hides the list, while [offer, offer] shows it.
        val hasTitleOrRetry = items.any {
            it == SearchListItem.TitleItem || it == SearchListItem.RetryItem
        }

        if (hasTitleOrRetry) {
            hideList()
        } else {
            // The adapter keeps the query from the first call; later queries are only stored in
            // the field.
            if (adapter == null) {
                setupAdapter(searchQuery)
            }
            this.searchQuery = searchQuery
            adapter?.submitItems(items)
        }
    }
}
