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
import app.databinding.TripListBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import extensions.toExhaustive

class TripListView(
    private val binding: TripListBinding,
    onTripSelected: (Trip) -> Unit,
    onTripLongPressed: (Trip) -> Unit,
    private val onTripCreateClicked: () -> Unit,
    private val onScanQrCodeClicked: () -> Unit
) {

    private val adapter = TripListAdapter(onTripSelected, onTripLongPressed)
    private val createTripFab: FloatingActionButton = binding.tripListCreateTripFloatingButton
    private val createTripButton: Button = binding.tripListCreateTripButton
    private val scanQrCodeButton: Button = binding.tripListScanQrCodeButton

    init {
        GridLayoutManager(
            binding.root.context,
            binding.root.context.resources.getInteger(R.integer.trips_grid_span)
        ).also { gridLayoutManager ->
            binding.tripsListRecyclerView.layoutManager = gridLayoutManager
            // The span count comes from a resource, so the number of grid columns can differ
            // between device configurations.
            binding.tripsListRecyclerView.adapter = adapter
        }
        bindListeners()
    }

    private fun bindListeners() {
        createTripButton.setText(R.string.wl_create_wishlist)
        binding.tripsListEmptyView.title.setText(R.string.wl_notrips_screen_message)
        // The floating button expands or collapses its menu; the menu's own buttons and the scrim
        // collapse it first, and do not toggle it.
        createTripFab.setOnClickListener(::toggleFab)
        createTripButton.setOnClickListener(::onCreateTripClick)
        scanQrCodeButton.setOnClickListener(::onScanQrCodeClick)
        binding.fabScrimView.setOnClickListener(::hideFab)
    }

    private fun toggleFab(v: View) {
        createTripFab.isExpanded = !createTripFab.isExpanded
    }

    private fun onCreateTripClick(v: View) {
        // Collapses the menu before passing the click on, so it is closed if the user returns to
        // this screen.
        createTripFab.isExpanded = false
        onTripCreateClicked.invoke()
    }

    private fun onScanQrCodeClick(v: View) {
        createTripFab.isExpanded = false
        onScanQrCodeClicked.invoke()
    }

    private fun hideFab(v: View) {
        createTripFab.isExpanded = false
    }

    private fun showEmptyState() {
        binding.tripsListRecyclerView.setInvisible()
        // The recycler is made invisible, not gone, so it keeps its space in the layout while the
        // empty view shows.
        binding.tripsListEmptyView.root.animateShow()
        binding.tripsLoadingView.setGone()
    }

    private fun showLoading() {
        binding.tripsListRecyclerView.setInvisible()
        binding.tripsListEmptyView.root.setGone()
        binding.tripsLoadingView.animateShow()
    }

    private fun showTrips(trips: List<Trip>) {
        adapter.submitTrips(trips)
        binding.tripsListRecyclerView.animateShow(true)
        binding.tripsListEmptyView.root.setGone()
        binding.tripsLoadingView.setGone()
    }

    private fun showError() {
        // On error only the empty view is hidden; the recycler and loading view keep their last
        // visibility.
        binding.tripsListEmptyView.root.setInvisible()
        binding.tripsListEmptyView.root.setGone()
    }

    fun render(state: TripListViewState) {
        when (state) {
            is Success -> if (state.trips.isEmpty()) {
                showEmptyState()
            } else {
                showTrips(state.trips)
            }
            Loading -> showLoading()
            is Error -> showError()
        }.toExhaustive
    }
}
