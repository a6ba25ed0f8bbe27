/*
 * Supplies the view holders and snap behaviour for a search-result list, and hides the whole root
 * view when the results contain a title or retry item. collapse and expand share expandedHeight:
 * collapse remembers the last nonzero layout height and sets the height to zero, while expand
 * restores it once and clears it. submitItems chooses between the two and forwards the items to
 * the superclass only when it expands.
 */
package app.ui.searchresult

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SnapHelper
import app.databinding.OfferAlternateItemBinding
import app.databinding.SearchErrorBinding
import app.databinding.SearchResultEmptyBinding
import app.view.setWidthFromParent
import app.profile.SearchResultActions
import app.profile.SearchStateProvider
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferItemViewHolder
import app.search.adapter.OfferViewHolder
import app.search.adapter.RetryViewHolder
import app.search.model.SearchListItem
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery

class SearchResultsItemFactory(
    private val rootView: View,
    private val searchResultsCallback: SearchStateProvider,
    private val resultListController: SearchResultActions
) : SearchResultsView(rootView = rootView, searchResultsCallback = searchResultsCallback, resultListController = resultListController) {

    /**
     * Null means no height is stored. Example: a view 300 px tall is collapsed, storing 300; a
     * second collapse sees height 0 and keeps 300; expand sets 300 back and clears the field.
     */
    private var expandedHeight: Int? = null

    private fun collapse() {
        val lp = rootView.layoutParams
        if (lp.height != 0) expandedHeight = lp.height
        lp.height = 0
        rootView.layoutParams = lp
    }

    /**
     * With no stored height, as on a view that was never collapsed, the current layout params are
     * left as they are.
     */
    private fun expand() {
        val height = expandedHeight ?: return
        val lp = rootView.layoutParams
        lp.height = height
        rootView.layoutParams = lp
        expandedHeight = null
    }

    /**
     * The width comes from the parent via peekable_card_width_from_parent only while the
     * provider's count() is zero at inflation time; otherwise the inflated layout's width stands.
     */
    override fun createOfferViewHolder(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
        val binding = OfferAlternateItemBinding.inflate(inflater, parent, false)
        if (searchResultsCallback.count() == 0) {
            binding.root.setWidthFromParent(parent, R.dimen.peekable_card_width_from_parent)
        }

        return OfferViewHolder(
            binding,
            resultListController.getTripsState(),
            resultListController::onOfferLiked,
            resultListController::onOfferClicked
        )
    }

    /**
     * Tapping retry reruns the search through the controller.
     */
    override fun createErrorViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        SearchErrorBinding.inflate(inflater, parent, false).run {
            return@run RetryViewHolder(this) {
                resultListController.redoSearch()
            }
        }

    override fun createLoadingViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        LoadingViewHolder(inflater.inflate(R.layout.item_theme_search_results_loading_skeleton, parent, false), true)

    override fun createNoResultsViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        SearchResultEmptyBinding.inflate(inflater, parent, false).run {
            return@run NoResultsViewHolder(root, resultListController::onListClicked, resultListController::redoSearch)
        }

    /**
     * Snaps items to the start edge, and the 0.4 fraction limits a single fling to that share of
     * the list's size.
     */
    override fun createSnapHelper(): SnapHelper = GravitySnapHelper(Gravity.START).apply { setMaxFlingSizeFraction(0.4f) }

    /**
     * While collapsing, the items are not submitted, so the list keeps what it showed before. A
     * later call without title or retry items expands the view and submits.
     */
    override fun submitItems(searchQuery: SearchQuery, items: List<SearchListItem>) {
        if (items.any { it == SearchListItem.TitleItem || it == SearchListItem.RetryItem }) {
            collapse()
        } else {
            expand()
            super.submitItems(searchQuery, items)
        }
    }
}
