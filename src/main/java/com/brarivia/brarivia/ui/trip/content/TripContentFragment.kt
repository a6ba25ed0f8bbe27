/*
 * Shows one trip's contents. It reads a trip id from its arguments, asks the view model to open
 * that trip, and renders the resulting state through a header component and a content controller
 * that share the view binding. The view model's viewState drives the title, header and list, while
 * its events stream is routed to TripNavigator, and picker results flow back into the view model.
 * The binding and both components are created in onCreateView, so the later callbacks and
 * onSaveInstanceState depend on that having run. The list's Parcelable state is saved with the
 * instance state and restored after the view is recreated.
 */
package com.brarivia.brarivia.ui.trip.content

import analytics3.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.getVisibleName
import com.brarivia.brarivia.model.BatchedNotifications
import com.brarivia.brarivia.model.SearchQuery
import app.databinding.TripContentBinding
import listeners.PoiClickListener
import trip.content.TripContentState
import trip.content.TripNavigator
import app.storage.AppPrefs
import app.storage.BatchedNotificationsStore
import analytics.model.PageType as AnalyticsScreen
import app.trips.TripContentController
import app.trips.TripHeaderComponent
import app.extensions.exhaustive
import screens.BaseTripFragment
import tripcontent.TripContentInjector

class TripContentFragment : BaseTripFragment() {
    override fun inject(component: Any) = (component as TripContentInjector).inject(this)

    private val viewModel: TripContentViewModel by viewModels()

    private lateinit var binding: TripContentBinding
    private lateinit var topBarComponent: TripHeaderComponent
    private lateinit var contentComponent: TripContentController
    private lateinit var navigator: TripNavigator

    var searchQuery: PoiClickListener<SearchQuery>? = null

    private var tripTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saves a freshly constructed BatchedNotifications on every creation, including
        // re-creation after a configuration change.
        BatchedNotificationsStore.save(activity, BatchedNotifications())

        // Created in onCreate so it already exists when the event observer is attached in
        // onActivityCreated.
        navigator = TripNavigator(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = TripContentBinding.inflate(inflater, container, false).also {
        binding = it
        // Both components are lateinit, so they must be built here, before onViewCreated,
        // onActivityCreated and onSaveInstanceState touch them, or access would throw
        // UninitializedPropertyAccessException.
        setupComponents()
    }.root

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may not have been created yet
        if (::contentComponent.isInitialized) {
            val state = contentComponent.saveState()
            outState.putParcelable(KEY_SAVED_LIST_STATE, state)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // A null bundle or a missing key both give false, so restoreState receives null on first
        // creation.
        val hasList = savedInstanceState?.containsKey(KEY_SAVED_LIST_STATE) == true
        val savedListState =
            if (hasList) {
                savedInstanceState?.getParcelable<Parcelable>(KEY_SAVED_LIST_STATE)
            } else {
                null
            }

        contentComponent.restoreState(savedListState)

        Analytics.trackPage(AnalyticsScreen.FAVORITES_PAGE)
    }

    override fun getScreenName() = "trip"

    override fun onNavigateUpClicked(): Boolean {
        activity?.onBackPressed()
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeUiState()
        observeTripState()

        // With no trip id argument nothing is loaded, and the retry callback in setupComponents
        // behaves the same way.
        readTripId()?.let { viewModel.openTrip(it) }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Cancelled or failed results always go to super, so inviteFriends runs only for RESULT_OK
        // with request code 17.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (requestCode) {
            REQUEST_CODE_ENTER_USER_DETAILS -> viewModel.inviteFriends()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeTripState() {
        viewModel.viewState.observe(viewLifecycleOwner, ::handleTripState)
    }

    /**
     * A null trip name keeps the previous tripTitle, so the toolbar never shows a blank name once
     * one has been set.
     */
    private fun handleTripState(viewState: TripContentState?) {
        viewState?.let {
            if (it.trip?.name != null) {
                tripTitle =
                    it.trip.getVisibleName(requireContext())
                binding.tripContentCollapsingToolbar.title = tripTitle
            }

            // getContentIfNotHandled yields each event once. A re-delivered state, such as after
            // rotation, hits the null branch and re-binds the full state. The Error branch only
            // sets contents and leaves the header as it was.
            when (it.event?.getContentIfNotHandled()) {
                null -> {
                    topBarComponent.bind(it.trip)
                    contentComponent.render(it)
                }
                // Loading re-renders the content without re-binding the header.
                TripContentViewState.Loading -> contentComponent.render(it)
                is TripContentViewState.Content -> {
                    topBarComponent.bind(it.trip)
                    contentComponent.render(it)
                }
                is TripContentViewState.Error -> contentComponent.setContents(it.contents)
            }.exhaustive
        }
    }

    private fun setupComponents() {
        // The lambdas are positional, so their order must match the constructor parameters of
        // TripContentController.
        contentComponent =
            TripContentController(
                binding,
                viewModel::inviteFriends,
                {
                    // Clears the invite hint preference first, then reopens the trip so the
                    // content renders again.
                    AppPrefs.clearInviteEdu(requireContext())
                    readTripId()?.let { viewModel.openTrip(it) }
                },
                { offer, position ->
                    viewModel.onOfferClicked(offer, position)
                },
                { offer, position ->
                    viewModel.likeOffer(offer, position)
                },
                { offer, position ->
                    viewModel.removeOffer(offer, position)
                },
                { region ->
                    viewModel.onRegionClicked(region)
                },
                { viewModel.onInviteClicked() },
            )

        topBarComponent =
            TripHeaderComponent(
                binding,
                { viewModel.onChangeDatesClicked() },
                { viewModel.onPlaceClicked() },
                { viewModel.inviteFriends() },
            )
    }

    private fun setupToolbar() {
        // The fragment instance can outlive its view, so the cached title is reapplied to the new
        // toolbar.
        binding.tripContentCollapsingToolbar.title = tripTitle
        binding.tripContentToolbar.setNavigationOnClickListener {
            onNavigateUpClicked()
        }

        binding.tripContentToolbar.inflateMenu(R.menu.trip_details)
        // Returns true only for the details item, which marks it handled; any other item falls
        // through to default handling.
        binding.tripContentToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.details -> {
                    viewModel.onTripDetailsClicked()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Returns null when there are no arguments or no id was stored.
     */
    private fun readTripId() = arguments?.getString(ARG_TRIP_ID, null)

    private fun observeUiState() {
        viewModel.events.observe(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is TripContentEvent.ShowTripDetails -> {
                    navigator.notifyTripSelected(uiEvent.trip)
                }
                is TripContentEvent.ChangeDates -> {
                    navigator.openDatePicker(uiEvent.trip) { start, end ->
                        viewModel.updateTripDates(start, end)
                    }
                }
                is TripContentEvent.ChangeGuests -> {
                    // Only the total is passed on: for example, 2 adults and 1 child become
                    // updateTripGuests(3).
                    navigator.openGalnoRex(uiEvent.trip) { adults, children ->
                        viewModel.updateTripGuests(adults + children)
                    }
                }
                is TripContentEvent.InviteFriends -> {
                    navigator.shareTrip(uiEvent.trip)
                }
                is TripContentEvent.SearchRegion -> {
                    // searchQuery is a public var that the host may leave null, so it is passed
                    // through as is.
                    navigator.searchRegion(uiEvent.trip, uiEvent.region, searchQuery)
                }
                is TripContentEvent.ShowOffer -> {
                    navigator.openOffer(uiEvent.trip, uiEvent.offer)
                }
                is TripContentEvent.Idle -> {
                    // The entered details come back through onActivityResult under request code
                    // 17, which triggers inviteFriends.
                    navigator.openUserNameInput(
                        REQUEST_CODE_ENTER_USER_DETAILS,
                    )
                }
                is TripContentEvent.Dismissed -> {
                    // Confirming the past-date dialog restarts the change-dates flow through the
                    // view model.
                    navigator.showPastDateDialog { viewModel.onChangeDatesClicked() }
                }
                is TripContentEvent.OpenSearch -> {
                    navigator.openLocationPicker(uiEvent.trip) {
                        // The picked location goes straight back to the navigator instead of the
                        // view model.
                        navigator.notifySearchChanged(it)
                    }
                }
            }.exhaustive
        }
    }

    companion object {
        private const val ARG_TRIP_ID = "trip_id"
        private const val KEY_SAVED_LIST_STATE = "saved_list_state"
        private const val REQUEST_CODE_ENTER_USER_DETAILS = 17

        /**
         * Stores the id under ARG_TRIP_ID, the key readTripId looks up.
         */
        fun newInstance(tripId: String) =
            TripContentFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_TRIP_ID, tripId)
                    }
            }
    }
}
