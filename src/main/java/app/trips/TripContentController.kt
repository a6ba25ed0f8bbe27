/*
 * Drives the trip contents RecyclerView through loading, error, empty and content states, using a
 * TripContentAdapter built from the given callbacks. The grid's column count comes from resources.
 * render picks one state from each TripContentState. The recycler is hidden by shrinking its
 * height to 1 rather than by changing its visibility, so the same layoutManager backs saveState
 * and restoreState. setContents skips render and shows a plain list directly.
 */
package app.trips

import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripContentBinding
import app.extensions.animateShow
import com.brarivia.brarivia.ui.calendar.isTablet
import app.extensions.setInvisible
import app.singleton.SealedBase
import app.trip.content.TripContentAdapter
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.data.model.user.User
import trip.content.ErrorKind
import trip.content.TripContentState

/**
 * Controller handling the trips view state
 */
class TripContentController(
    binding: TripContentBinding,
    inviteFriends: () -> Unit,
    closeInviteFriendsEducate: () -> Unit,
    offerSelected: (TripOffer, Int) -> Unit,
    offerLikeToggled: (TripOffer, Int) -> Unit,
    offerRemoveClicked: (TripOffer, Int) -> Unit,
    regionClicked: (TripRegion) -> Unit,
    searchClicked: () -> Unit
) {

    private val binding = binding
    private val emptyView = binding.emptyViewBinding.contentLayout
    private val loadingView = binding.tripContentLoadingView
    private val adapter: TripContentAdapter
    private val layoutManager: RecyclerView.LayoutManager

    init {
        val isTablet = binding.root.context.isTablet()
        adapter = TripContentAdapter(
            isTablet,
            offerSelected,
            offerLikeToggled,
            offerRemoveClicked,
            regionClicked,
            inviteFriends,
            closeInviteFriendsEducate
        )
        val gridSpan = binding.root.context.resources.getInteger(R.integer.trips_grid_span)
        layoutManager = GridLayoutManager(binding.root.context, gridSpan)
        (layoutManager as GridLayoutManager).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 1002 fill the whole row, while every other item and NO_POSITION
            // take one column. With a span of 2, a 1002 item takes both columns.
            override fun getSpanSize(position: Int) = when {
                position == RecyclerView.NO_POSITION -> 1
                adapter.getItemViewType(position) == 1002 -> {
                    gridSpan
                }
                else -> 1
            }
        })

        binding.tripContentRecyclerView.layoutManager = layoutManager
        binding.tripContentRecyclerView.adapter = adapter

        binding.emptyViewBinding.searchButton.setOnClickListener { searchClicked() }
        binding.emptyViewBinding.descriptionTextView.setText(R.string.wl_noapartments_screen_message)
    }

    private fun bindTrip(user: User, trip: Trip, contents: List<SealedBase>) {
        // The rows are revealed only in the callback given to submitTripContents. The view changes
        // are posted to the RecyclerView, so they run on a later pass of the UI message queue, not
        // inside the callback.
        adapter.submitTripContents(user, trip, contents) {
            binding.tripContentRecyclerView.post {
                setRecyclerVisible(true)
                emptyView.setInvisible()
                loadingView.setInvisible()
            }
        }
    }

    private fun showEmptyState() {
        setRecyclerVisible(false)
        emptyView.animateShow()
        loadingView.setInvisible()
        // Submitting an empty list clears rows from an earlier trip, so they are gone when the
        // recycler is expanded again.
        adapter.submitContents(listOf())
    }

    private fun showError(error: ErrorKind) {
        // The recycler, the empty view and the loading view are all hidden alike.
        setRecyclerVisible(false)
        emptyView.setInvisible()
        loadingView.setInvisible()
    }

    private fun showLoading() {
        // The recycler stays expanded, so rows already submitted are not collapsed while loading.
        setRecyclerVisible(true)
        loadingView.animateShow()
        emptyView.setInvisible()
    }

    fun render(viewState: TripContentState) {
        // The order of checks sets precedence: loading beats an error, and an error beats empty
        // contents. Non-empty contents with a null trip leave the views unchanged.
        when {
            viewState.loading -> showLoading()
            viewState.error != ErrorKind.NONE -> showError(viewState.error)
            viewState.contents.isEmpty() -> showEmptyState()
            else -> {
                viewState.trip?.let { bindTrip(viewState.user, it, viewState.contents) }
            }
        }
    }

    fun saveState(): Parcelable? {
        // Returns the grid's saved scroll state for restoreState to take back later.
        return layoutManager.onSaveInstanceState()
    }

    fun restoreState(parcelable: Parcelable?) {
        // A null state is ignored and the current scroll position is kept.
        parcelable?.let { layoutManager.onRestoreInstanceState(it) }
    }

    fun setRecyclerVisible(isVisible: Boolean) {
        with(binding.tripContentRecyclerView) {
            // Hidden means a height of 1 instead of MATCH_CONSTRAINT, which lets the constraints
            // size the view again when it is visible. Reassigning layoutParams makes the view
            // request a new layout.
            layoutParams = layoutParams.also { lp ->
                lp.height = if (isVisible) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else 1
            }
        }
    }

    fun setContents(contents: List<SealedBase>) {
        // Unlike render, this shows the list at once. It does not wait for an adapter callback and
        // needs no trip or user.
        adapter.submitContents(contents)
        setRecyclerVisible(true)
        binding.tripContentRecyclerView.animateShow()
        emptyView.setInvisible()
        loadingView.setInvisible()
    }
}
