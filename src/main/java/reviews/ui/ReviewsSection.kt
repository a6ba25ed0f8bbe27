/*
 * Shows a list of reviews and switches between the list, a loading view and an empty or error
 * display. The constructor wires the RecyclerView once: adapter, layout manager, item animator,
 * spacing and a scroll listener that asks for more items. After that, render is called with each
 * new Lce state, and it decides which views are visible. onItemClicked hands a changed text review
 * back to the adapter so that it can update that row.
 */
package reviews.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import app.databinding.ReviewsBinding
import app.extensions.animateShow
import app.extensions.currentLocale
import app.extensions.exhaustive
import app.extensions.setGone
import app.extensions.setInvisible
import app.review.ReviewErrorSource
import app.review.ReviewListItem
import app.review.ReviewsViewState
import app.search.adapter.LoadMoreScrollListener
import app.ui.animation.ReviewItemAnimator
import app.ui.decoration.GridSpacingDecoration
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.details.reviews.ReviewsAdapter
import com.brarivia.brarivia.ui.util.PrefetchLinearLayoutManager
import kotlin.math.roundToInt

class ReviewsSection(
        binding: ReviewsBinding,
        getMore: () -> Unit,
        translateReview: (ReviewListItem.Text) -> Unit,
        openAggregatedReview: (ReviewListItem.Aggregated) -> Unit
) {
    private val recyclerView: RecyclerView = binding.recyclerViewReviews
    private val loadingView: View = binding.loadingView
    private val adapter: ReviewsAdapter

    init {
        val context = binding.root.context
        // The language of the current locale is passed to the adapter with the two callbacks.
        val language = context.currentLocale().language
        adapter = ReviewsAdapter(openAggregatedReview, translateReview, language)
        // The margin dimension comes back as a float in pixels and is rounded to an Int, so 12.6
        // becomes 13.
        val padding = binding.root.resources.getDimension(R.dimen.review_item_side_margin).roundToInt()
        val manager = PrefetchLinearLayoutManager(context, LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = ReviewItemAnimator()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridSpacingDecoration(padding, GridSpacingDecoration.Orientation.VERTICAL))
        // The listener gets the same manager that is set on the list, and it calls getMore
        // whenever it fires.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(manager) {
            getMore()
        })
    }

    fun render(state: Resource<ReviewsViewState, ReviewErrorSource>) {
        when (state) {
            is Resource.Success -> {
                // A successful state with no review items is shown as empty, not as a blank list.
                when {
                    state.data.reviewItems.isEmpty() -> showEmpty()
                    else -> showReviews(state.data.reviewItems)
                }
            }
            is Resource.Error -> {
                showError(state.error)
            }
            Resource.Loading -> {
                showLoading()
            }
        }.exhaustive
    }

    /**
     * The result on screen is the same as showError: the list is gone and the loading view is
     * invisible.
     */
    private fun showEmpty() {
        recyclerView.setGone()
        loadingView.setInvisible()
    }

    fun onItemClicked(item: ReviewListItem.Text) {
        // The adapter receives the changed text item, for example once a translation has been
        // asked for.
        adapter.updateReview(item)
    }

    /**
     * The error value is not used here; the list and the loading view are both hidden.
     */
    private fun showError(error: ReviewErrorSource) {
        recyclerView.setGone()
        loadingView.setInvisible()
    }

    private fun showLoading() {
        recyclerView.setGone()
        // The list stays gone while the loading view is animated in.
        loadingView.animateShow()
    }

    private fun showReviews(items: List<ReviewListItem>) {
        // The items are handed to the adapter before the list is shown, so it appears already
        // filled.
        adapter.submitReviews(items)
        // Fades the list in.
        recyclerView.animateShow(animate = true)
        // The loading view is made invisible rather than gone, so it keeps its layout space.
        loadingView.setInvisible()
    }
}
