/*
 * Wraps the trip list screen's binding: it sets up a grid of trips, wires the expandable create
 * button and its two actions, and switches between the list, empty and loading views. The view
 * model's state is passed to render, which picks one of four view setups. Click callbacks given to
 * the constructor are only forwarded, and the expanded state lives on the FAB itself.
 */
package com.brarivia.brarivia.ui.trip.list

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Error
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Loading
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Success
import trips.ui.TripListAdapter
import app.databinding.TripListBinding2
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.exhaustive

class TripListView(
    private val binding: TripListBinding2,
    onTripSelected: (Trip) -> Unit,
    onTripLongPressed: (Trip) -> Unit,
    private val onTripCreateClicked: () -> Unit,
    private val onScanQrCodeClicked: () -> Unit
) {

    /**
     * Tap and long-press callbacks go straight to the adapter, so item clicks never pass through
     * this class.
     */
    private val adapter = TripListAdapter(onTripSelected, onTripLongPressed)
    private val createTripFab: FloatingActionButton = binding.createTripFloatingButton
    private val createTripButton: Button = binding.createTripButton
    private val scanQrCodeButton: Button = binding.scanQrCodeButton

    init {
        // Column count comes from an integer resource, so it can vary with resource qualifiers;
        // the manager is attached before the adapter.
        GridLayoutManager(
            binding.root.context,
            binding.root.context.resources.getInteger(R.integer.trips_grid_span)
        ).also { gridLayoutManager ->
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = adapter
        }
        bindListeners()
    }

    /**
     * Sets the create button and empty-screen texts from string resources, then routes the FAB,
     * its two action buttons and the scrim to the handlers below.
     */
    private fun bindListeners() {
        createTripButton.setText(R.string.wl_create_wishlist)
        binding.emptyView.emptySubtitle.setText(R.string.wl_notrips_screen_message)
        createTripFab.setOnClickListener(::toggleFab)
        createTripButton.setOnClickListener(::onCreateTripClick)
        scanQrCodeButton.setOnClickListener(::onScanQrCodeClick)
        binding.fabScrimView.setOnClickListener(::hideFab)
    }

    /**
     * A FAB tap flips between expanded and collapsed; the handlers ignore their view argument,
     * which is there only to fit the click listener signature.
     */
    private fun toggleFab(v: View) {
        createTripFab.isExpanded = !createTripFab.isExpanded
    }

    /**
     * Collapses the FAB before forwarding, so the menu is already closed when the create flow
     * starts.
     */
    private fun onCreateTripClick(v: View) {
        createTripFab.isExpanded = false
        onTripCreateClicked.invoke()
    }

    private fun onScanQrCodeClick(v: View) {
        createTripFab.isExpanded = false
        onScanQrCodeClicked.invoke()
    }

    /**
     * Tapping the scrim only ever collapses the FAB and never opens it.
     */
    private fun hideFab(v: View) {
        createTripFab.isExpanded = false
    }

    private fun showEmptyState() {
        binding.recyclerView.setInvisible()
        binding.emptyView.root.animateShow()
        binding.loadingView.setGone()
    }

    private fun showLoading() {
        binding.recyclerView.setInvisible()
        binding.emptyView.root.setGone()
        binding.loadingView.animateShow()
    }

    /**
     * Trips are submitted to the adapter before the recycler is shown, so it appears with the new
     * items.
     */
    private fun showTrips(trips: List<Trip>) {
        adapter.submitTrips(trips)
        binding.recyclerView.animateShow(true)
        binding.emptyView.root.setGone()
        binding.loadingView.setGone()
    }

    private fun showError() {
        // On error the loading view is hidden; the empty view shows unless a list loaded earlier
        // is still shown, which keeps its last visibility.
        binding.loadingView.setGone()
        if (binding.recyclerView.visibility != View.VISIBLE) binding.emptyView.root.animateShow()
    }

    /**
     * Success with an empty list counts as the empty state: Success(emptyList()) shows the empty
     * view, while Success with two trips hands both to the adapter.
     */
    fun render(state: TripListViewState) {
        when (state) {
            is Success -> if (state.trips.isEmpty()) {
                showEmptyState()
            } else {
                showTrips(state.trips)
            }
            Loading -> showLoading()
            is Error -> showError()
        }.exhaustive
    }
}
