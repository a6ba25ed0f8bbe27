/*
 * Shows one trip's options, members and leave action, and routes the user's taps through a view
 * model and a navigator. The trip id travels in the arguments bundle set by newInstance. It is
 * loaded in onActivityCreated, after the observers are attached. Each view state rebinds the three
 * components, and each event becomes a navigator call. OK results from screens started with
 * request code 17 or 18 trigger a refresh.
 */
package com.brarivia.brarivia.ui.trip.details

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import components.TripActionsComponent
import components.TripDetailsMembersComponent
import components.TripDetailsOptionsComponent
import trip.content.TripContentState
import app.databinding.TripDetailsBinding
import dialog.createLeaveDialog
import app.extensions.exhaustive
import app.trip.actions.TripActionsNavigator
import tripactions.TripActionsFragment
import tripactions.TripActionsInjector

class TripDetailsFragment : TripActionsFragment() {
    /**
     * The cast is unchecked, so an injector of any other type throws ClassCastException here.
     */
    override fun inject(component: Any) = (component as TripActionsInjector).inject(this)


    private val viewModel: TripDetailsViewModel by viewModels()

    /**
     * Built in onCreate from the hosting activity, so it exists before any event reaches
     * handleEvent.
     */
    private lateinit var navigator: TripActionsNavigator

    private lateinit var tripDetailsOptionsComponent: TripDetailsOptionsComponent

    private lateinit var tripDetailsMembersComponent: TripDetailsMembersComponent

    private lateinit var tripActionsComponent: TripActionsComponent

    lateinit var binding: TripDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = TripActionsNavigator(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TripDetailsBinding.inflate(inflater, container, false)
        val layoutView = binding.layoutTripDetails

        // All three components share one layout view and get lambdas that forward clicks to the
        // private methods below, which call into the view model.
        tripDetailsOptionsComponent = TripDetailsOptionsComponent(
            layoutView,
            { renameTrip() },
            { changeDate() },
            { changeGuests() }
        )

        // Receives the current session's user, and its rename callback passes the entered name
        // straight through.
        tripDetailsMembersComponent = TripDetailsMembersComponent(
            layoutView,
            currentSession().user,
            { renameUser(it) },
            { inviteFriends() }
        )

        tripActionsComponent = TripActionsComponent(
            layoutView
        ) { leaveTrip() }

        binding.tripDetailsToolbar.setNavigationOnClickListener(this::onNavigationClick)

        return binding.root
    }

    override fun getTitle(): String? {
        return null
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached first. The trip is then loaded only if an id was passed; with no
        // arguments or no id, nothing is loaded and the components stay unbound.
        observeViewModel()
        arguments?.getString(EXTRA_TRIP_ID, null)?.let(viewModel::loadTrip)
    }

    private fun observeViewModel() {
        viewModel.viewStateLiveData
            .observe(viewLifecycleOwner, ::bindTripDetails)

        viewModel.events
            .observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * A null state, or a state whose trip is null, is ignored, so the components keep whatever
     * they last showed. The member count is trip.members.size; three members shows 3.
     */
    private fun bindTripDetails(state: TripContentState?) {
        if (state == null) return
        val trip = state.trip ?: return
        tripDetailsOptionsComponent.bind(trip)

        tripDetailsMembersComponent.bind(trip.members)

        tripActionsComponent.updateMemberCount(trip.members.size)
    }

    /**
     * Calling exhaustive makes the when an expression. Adding a TripDetailsEvent subclass without
     * a branch here therefore fails to compile.
     */
    private fun handleEvent(event: TripDetailsEvent) {
        // ChangeGuests gets adults and children back separately, but the view model receives only
        // their sum: 2 adults and 1 child become 3 guests.
        when (event) {
            is TripDetailsEvent.ChangeUserName ->
                navigator.openUserNameInput(RENAME_USER_REQUEST_CODE, event.userName)
            is TripDetailsEvent.InviteFriends ->
                navigator.shareTrip(event.trip)
            is TripDetailsEvent.ChangeDates ->
                navigator.openDatePicker(event.trip) { startDate, endDate ->
                    viewModel.updateTripDates(startDate, endDate)
                }
            is TripDetailsEvent.ChangeGuests ->
                navigator.openGalnoRex(event.trip) { adults, children ->
                    viewModel.updateTripGuests(adults + children)
                }
            is TripDetailsEvent.RenameTrip ->
                navigator.openRenameTrip(event.trip)
            is TripDetailsEvent.TripUpdated ->
                navigator.openUserNameInput(TRIP_UPDATED_REQUEST_CODE)
            is TripDetailsEvent.NavigateBack ->
                navigator.dismissParentSheet()
        }.exhaustive
    }

    private fun renameTrip() {
        viewModel.openTrip()
    }

    private fun renameUser(newName: String) {
        viewModel.notifyUserLeft(newName)
    }

    private fun changeDate() =
        viewModel.showCancelPrompt()

    private fun changeGuests() =
        viewModel.showModifyPrompt()

    private fun inviteFriends() =
        viewModel.verifyUser()

    /**
     * The view model's leaveTrip runs only from the dialog's callback, never directly.
     */
    private fun leaveTrip() {
        createLeaveDialog(requireContext(), viewModel::leaveTrip).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK go straight to the superclass with no refresh.
        if (resultCode != RESULT_OK) return super.onActivityResult(requestCode, resultCode, data)
        // After a TripUpdated screen returns OK, the user is verified and then the trip is
        // reloaded. A rename result only reloads.
        when (requestCode) {
            TRIP_UPDATED_REQUEST_CODE -> {
                viewModel.verifyUser()
                viewModel.refresh()
            }
            RENAME_USER_REQUEST_CODE ->
                viewModel.refresh()
        }

        // The superclass still receives every OK result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hands the press to the activity and always reports it as consumed.
     */
    override fun onBackPressed(): Boolean {
        activity?.onBackPressed()
        return true
    }

    override fun showsBottomNav(): Boolean {
        return false
    }

    companion object {
        private const val EXTRA_TRIP_ID = "trip_id"
        /**
         * These codes tell apart the two launches of openUserNameInput in onActivityResult. Only
         * the rename code is public.
         */
        private const val TRIP_UPDATED_REQUEST_CODE = 17
        const val RENAME_USER_REQUEST_CODE = 18

        /**
         * Stores the id under EXTRA_TRIP_ID, the key onActivityCreated reads it back from.
         */
        fun newInstance(tripId: String): TripDetailsFragment {
            return TripDetailsFragment().apply {
                arguments = bundleOf(EXTRA_TRIP_ID to tripId)
            }
        }
    }
}
