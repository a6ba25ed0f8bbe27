/*
 * Lets the user pick trips for an offer, starting from arguments that hold the offer, the guest
 * count and optional stay dates. The adapter turns checkbox changes into select or deselect calls
 * on the view model. Its create card opens the create-trip screen, and the trip returned from that
 * screen is selected. Trips are loaded by the offer's group id on each resume and reach the
 * adapter through LiveData. On cancel or dismiss, the combined trips and a changed flag go to the
 * listener set by setOnTripsSelected, and then the selections are cleared.
 */
package trip.selection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import config.UserConfig
import app.databinding.BottomSheetTripSelectionBinding
import app.extensions.getDate
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.login.LoginFragment
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripActivity
import com.brarivia.brarivia.ui.trip.input.selectionbottomsheet.TripSelectionBottomSheetViewModel
import java.util.Date

class TripSelectionBottomSheet : BaseTripSelectionBottomSheet() {

    companion object {
        private val TAG = LoginFragment::class.java.simpleName

        /**
         * Dates are stored as epoch milliseconds and omitted when null, so their keys are absent
         * for readArguments.
         */
        fun newInstance(offer: Offer, checkIn: Date?, checkOut: Date?, guests: Int): TripSelectionBottomSheet {
            val sheet = TripSelectionBottomSheet()

            val bundle = Bundle()
            bundle.putInt("guests", guests)
            bundle.putParcelable("offer", offer)
            if (checkIn != null)
                bundle.putLong("checkIn", checkIn.time)
            if (checkOut != null)
                bundle.putLong("checkOut", checkOut.time)

            sheet.arguments = bundle

            return sheet
        }
    }

    /**
     * Must be assigned before onCreate runs, because onCreate reads it and an unassigned lateinit
     * throws.
     */
    lateinit var userConfig: UserConfig

    private var tripsListener: (List<Trip>, Boolean) -> Unit = { _, _ -> }
    private var offer: Offer? = null
    private var checkIn: Date? = null
    private var checkOut: Date? = null
    private var guests: Int = 2

    private lateinit var adapter: TripSelectionAdapter
    private lateinit var tripSelectionBinding: BottomSheetTripSelectionBinding

    private val viewModel: TripSelectionBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            readArguments(it)
        }

        userConfig.getUser().id
        offer?.id
        // The adapter reports the checked state from before the change, so true means the trip was
        // checked and is now being deselected.
        adapter = TripSelectionAdapter(
            { trip, isSelected ->
                if (isSelected)
                    viewModel.deselectTrip(trip)
                else
                    viewModel.selectTrip(trip)
            },
            { openCreateTripScreen() }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tripSelectionBinding = BottomSheetTripSelectionBinding.inflate(inflater)

        // Every menu click is reported as handled, but only the done item dismisses the sheet.
        setupMenu(R.menu.trip_selection_bottom_sheet) {
            if (it.itemId == R.id.done) {
                dismiss()
            }
            true
        }
        setupToolbar()

        return tripSelectionBinding.root
    }

    private fun setupToolbar() {
        // Clears the selections before dismissing, so the publish in onDismiss runs after the
        // clear.
        tripSelectionBinding.bottomSheetToolbar.setNavigationOnClickListener {
            viewModel.clearSelections()
            dismiss()
        }
    }

    private fun openCreateTripScreen() {
        val intent = CreateTripActivity.createIntent(requireContext(), checkIn, checkOut, guests)
        // This request code is matched again in onActivityResult.
        startActivityForResult(intent, 1002)
    }

    private fun readArguments(bundle: Bundle) {
        checkIn = bundle.getDate("checkIn")
        checkOut = bundle.getDate("checkOut")
        // Falls back to 2 guests when the key is missing, matching the field's default.
        guests = bundle.getInt("guests", 2)
        offer = bundle.getParcelable("offer")
    }

    /**
     * The listener is skipped when the combined list is empty, so callers get no call for an empty
     * selection.
     */
    private fun publishSelection() {
        val list = viewModel.getCombinedTrips()

        if (list.isNotEmpty()) {
            tripsListener(list, viewModel.hasChanges())
        }
    }

    private fun setupMenu(menuRes: Int, listener: Toolbar.OnMenuItemClickListener) {
        tripSelectionBinding.bottomSheetToolbar.inflateMenu(menuRes)
        tripSelectionBinding.bottomSheetToolbar.setOnMenuItemClickListener(listener)
    }

    /**
     * Returns this, so the call can be chained with show.
     */
    fun setOnTripsSelected(listener: (List<Trip>, Boolean) -> Unit): TripSelectionBottomSheet {
        this.tripsListener = listener
        return this
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onResume() {
        super.onResume()

        // The Elvis return ends onResume without loading when there is no offer or no group id.
        // Otherwise trips reload on every resume, including on return from the create-trip screen.
        viewModel.loadTrips(offer?.groupId ?: return)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = tripSelectionBinding.componentTripSelection.tripListRecyclerView
        recyclerView.adapter = adapter
    }

    override fun onCancel(dialog: DialogInterface) {
        // Publishes before clearing, so the listener receives the selection as it stood when the
        // sheet was cancelled.
        publishSelection()
        viewModel.clearSelections()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Same order as onCancel: publish first, then clear, then let the superclass finish the
        // dismissal.
        publishSelection()
        viewModel.clearSelections()
        super.onDismiss(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the fragment as lifecycle owner. Each emitted list fully replaces the adapter's
        // rows.
        viewModel.trips.observe(this@TripSelectionBottomSheet) { list ->
            adapter.setTrips(list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result returns early, before reaching the superclass call.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == 1002) {
            // Selects the trip returned by the create screen, if the intent carries one.
            CreateTripActivity.getTripFromIntent(data)?.let {
                viewModel.selectCurrentTrip(it)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
