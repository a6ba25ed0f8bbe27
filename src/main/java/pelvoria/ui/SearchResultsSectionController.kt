/*
 * Adapts the shared search results view to this section by supplying its view holders for error,
 * loading, no-results and offer items, plus a start-aligned snap helper. The constructor passes 4
 * and true to the base view. Each holder callback is routed to resultListController, while the
 * empty-results card calls editSearchResultsCallback. submitItems checks incoming lists first and
 * swaps the list for a composed empty card whenever a title or retry entry is present; otherwise
 * the base class handles the items.
 */
package pelvoria.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.GravityCompat

import app.databinding.EmptySearchResultsBinding
import app.databinding.OfferAlternateItemBinding
import app.databinding.SearchErrorBinding
import app.databinding.SearchResultEmptyBinding
import app.extensions.animateShow
import app.extensions.setInvisible
import app.profile.SearchResultActions
import app.profile.SearchStateProvider
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferViewHolder
import app.search.adapter.RetryViewHolder
import app.search.model.SearchListItem
import app.theme.Card
import app.ui.searchresult.SearchResultsView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import widget.RoundedButtonWidget

import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery

class SearchResultsSectionController(
    private val rootView: EmptySearchResultsBinding,
    private val searchResultsCallback: SearchStateProvider,
    private val editSearchResultsCallback: () -> Unit,
    private val resultListController: SearchResultActions,
) :
    SearchResultsView(
        rootView.root,
        searchResultsCallback,
        resultListController,
        4,
        true
    ) {

    /**
     * Hides the list and the discover button before showing the Compose card, so only the empty
     * card is visible; its button calls editSearchResultsCallback.
     */
    private fun handleEmptySearchResults() {
        rootView.recyclerView.setInvisible()
        rootView.discoverMoreButton.setInvisible()
        rootView.emptySearchResultsView.animateShow()
        rootView.emptySearchResultsView.setContent {
            Card {
                RoundedButtonWidget(
                    text = rootView.root.context.getString(R.string.noresults_screen_headline),
                    secondaryText = rootView.root.context.getString(R.string.noresults_screen_message),
                    tertiaryText = rootView.root.context.getString(R.string.noresults_screen_action),
                    onClickButton = editSearchResultsCallback
                )
            }
        }
    }

    /**
     * Tapping retry on the error row asks the controller to refresh the results.
     */
    override fun createErrorViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RetryViewHolder(SearchErrorBinding.inflate(inflater, parent, false)) {
            resultListController.onRefresh()
        }

    override fun createLoadingViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        LoadingViewHolder(inflater.inflate(R.layout.item_search_results_loading, parent, false))

    /**
     * The first callback reports a list tap and the second passes its redo argument on to
     * redoSearch.
     */
    override fun createNoResultsViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        NoResultsViewHolder(
            SearchResultEmptyBinding.inflate(inflater, parent, false).root,
            { resultListController.onListClicked() },
            { redo -> resultListController.redoSearch(redo) }
        )

    /**
     * getTripsState is read once when the holder is created, so each holder keeps the state that
     * held at creation time.
     */
    override fun createOfferViewHolder(inflater: LayoutInflater, parent: ViewGroup) = OfferViewHolder(
        OfferAlternateItemBinding.inflate(inflater, parent, false),
        resultListController.getTripsState(),
        resultListController::onOfferLiked,
        resultListController::onOfferClicked,
    )

    override fun createSnapHelper(): GravitySnapHelper {
        val snapHelper = GravitySnapHelper(GravityCompat.START)
        // A fling scrolls at most 40% of the list before snapping; items align to the start edge.
        snapHelper.setMaxFlingSizeFraction(0.4f)

        return snapHelper
    }

    override fun submitItems(searchQuery: SearchQuery, items: List<SearchListItem>) {
        // A title or retry entry switches the section to the empty-results view
        if (SearchListItem.TitleItem in items || SearchListItem.RetryItem in items) {
            handleEmptySearchResults()
        } else {
            super.submitItems(searchQuery, items)
        }
    }
}
