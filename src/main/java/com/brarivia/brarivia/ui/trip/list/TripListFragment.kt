/*
 * Shows the user's trips and turns taps and view-model effects into navigation. Callbacks given to
 * TripListView forward gestures to TripListViewModel, which answers on two LiveData streams:
 * state, which the list component renders, and one-off TripListEvent values, which TripActions
 * carries out. Trips are reloaded on each resume and whenever visibility tracking reports the
 * screen visible. Activity results with RESULT_OK go back to the view model. The lateinit binding
 * and listComponent are set in onCreateView, before the observers that use them are registered.
 */
package com.brarivia.brarivia.ui.trip.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.BatchedNotifications
import com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripActivity
import app.databinding.TripListBinding2
import app.storage.BatchedNotificationsStore
import analytics.model.PageType as Page
import analytics3.Analytics
import app.extensions.exhaustive
import trips.ui.TripActions
import trips.ui.TripListFragment as TripsBaseFragment

class TripListFragment : TripsBaseFragment() {

    private lateinit var binding: TripListBinding2
    private lateinit var listComponent: TripListView
    private lateinit var navigator: TripActions

    private val viewModel: TripListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh BatchedNotifications is saved each time the fragment is created.
        BatchedNotificationsStore.save(context, BatchedNotifications())
        // TripActions needs the host activity, so it is built here rather than at field
        // initialization, where requireActivity would throw.
        navigator = TripActions(requireActivity(), this)
    }

    fun joinByShareId(shareId: String) {
        viewModel.joinTripByShareId(shareId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TripListBinding2.inflate(inflater, container, false)
        // Function references let the list view send gestures here without knowing about the view
        // model.
        listComponent = TripListView(
            binding,
            ::onTripSelected,
            ::onTripLongPressed,
            ::onCreateTripClicked,
            ::onScanQrCodeClicked
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up trips changed on other screens.
        viewModel.loadTrips()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackPage(Page.FAVORITES_PAGE)
    }

    override fun getScreenName(): String {
        return "trip"
    }

    override fun trackVisibility(isVisible: Boolean) {
        super.trackVisibility(isVisible)
        // Only becoming visible triggers a load; hiding the screen does nothing beyond the base
        // handling.
        if (isVisible) {
            viewModel.loadTrips()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // re-registered for each new view; they run after onCreateView, so listComponent is
        // already set.
        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.actions.observe(viewLifecycleOwner) { onEffect(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK return early, so the base class never sees them either.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // trip returned by CreateTripActivity
            1002 -> CreateTripActivity.getTripFromIntent(data)?.let(viewModel::openTripDelayed)
            1003 -> viewModel.submitPendingTrip()
        }
        // Every OK result reaches the base class after local handling, including request codes not
        // matched above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onStateChanged(state: TripListViewState) {
        listComponent.render(state)
    }

    private fun onEffect(event: TripListEvent) {
        // Because this when is used as an expression without an else, it compiles only if every
        // TripListEvent case has a branch.
        when (event) {
            TripListEvent.CreateTrip -> navigator.notifyActivityRefresh()
            is TripListEvent.OpenTrip -> navigator.notifyParentTripChosen(event.trip)
            is TripListEvent.RenameTrip -> navigator.openRenameTrip(event.trip)
            TripListEvent.RequestTripName -> navigator.openUserNameInput()
            TripListEvent.OpenCreateTrip -> navigator.openCreateTrip()
            is TripListEvent.ShowTripOptions -> {
                // The options sheet's choices come back through the callbacks below into the view
                // model.
                navigator.showTripOptions(
                    event.trip,
                    ::onRenameTripClicked,
                    ::onLeaveTripClicked
                )
            }

            is TripListEvent.ShowJoinTripDialog -> {
                navigator.showJoinTripSheet(
                    event.trip,
                    ::onJoinTripClicked,
                    ::onJoinTripCancelled
                )
            }

            is TripListEvent.UntoTripRemovalSnackBar -> showTripSnackbar(event.trip)
        }.exhaustive
    }

    private fun onTripSelected(trip: Trip) = viewModel.openTrip(trip)

    private fun onTripLongPressed(trip: Trip) = viewModel.onShowTripOptions(trip)

    private fun onCreateTripClicked() {
        viewModel.checkTripsEmpty()
    }

    private fun onScanQrCodeClicked() = viewModel.onCreateTrip()

    private fun onJoinTripClicked(trip: Trip) {
        viewModel.selectTrip(trip)
        AnalyticsTracker.trackJoined()
    }

    private fun onJoinTripCancelled() = AnalyticsTracker.trackJoinCancel()

    private fun onRenameTripClicked(trip: Trip) {
        viewModel.onRenameTrip(trip)
    }

    private fun onLeaveTripClicked(trip: Trip) {
        viewModel.leaveTrip(trip)
    }

    private fun showTripSnackbar(trip: Trip) {
        // A trip with two or more members gets the "left" message; one with one member or none
        // gets the deleted confirmation.
        val snackbarMessage = if (trip.members.size > 1) {
            getString(R.string.wl_wishlist_left, trip.name)
        } else {
            getString(R.string.wl_deleted_confirmation, trip.name)
        }
        // Undo rejoins the same trip through onUndoLeave.
        Snackbar.make(binding.coordinatorLayout, snackbarMessage, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) { onUndoLeave(trip, it) }
            .show()
    }

    private fun onUndoLeave(trip: Trip, view: View?) {
        viewModel.joinTrip(trip)
    }
}
