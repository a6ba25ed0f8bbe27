/*
 * Shows a full-size sheet dialog that hosts the Compose guest screen, backed by a GuestViewModel.
 * User edits flow through the view model. When it emits search criteria, onCriteriaApplied records
 * an analytics event, sends the criteria back to the caller, and closes the sheet. Child events
 * open a separate number picker for that child's age. newInstance stores the starting values in
 * the fragment's arguments bundle.
 */
package galnorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.GuestsPickerSheetBinding
import app.extensions.BottomSheetHelper
import app.theme.Card
import com.brarivia.brarivia.R
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.guests.viewmodel.GuestViewModel
import com.brarivia.brarivia.widget.NumberPickerDialogFragment
import zalrelia.GalnoRexScreen
import ui.dialog.FullSizeSheetDialog

/**
 * onApplied runs with the applied criteria, in addition to the fragment result that is published.
 */
class GuestsPickerBottomSheet(
    private val onApplied: (SearchCriteria) -> Unit = {},
) : FullSizeSheetDialog() {

    private val viewModel: GuestViewModel by viewModels()

    private lateinit var binding: GuestsPickerSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GuestsPickerSheetBinding.inflate(inflater, container, false)

        setupGuestComponent()

        return binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        BottomSheetHelper.show(this, fragmentManager, TAG)
    }

    private fun setupGuestComponent() {
        // Observers are tied to this fragment's lifecycle, so an emission can only arrive while
        // the sheet is alive.
        viewModel.searchCriteria.observe(this) { searchCriteria ->
            onCriteriaApplied(searchCriteria)
        }

        // Each event is destructured into the guest and its kids capacity rules. The title numbers
        // children from one, so a guest with index 0 is shown as child 1. The chosen age is passed
        // back together with the same rules object from the event.
        viewModel.childEvents.observe(this) { (guest, kidsCapacityRules) ->
            NumberPickerDialogFragment
                .newInstance(
                    title = "${getString(R.string.child)} ${guest.index + 1}",
                    minValue = 0,
                    // Falls back to 17 when no kids age limit is configured
                    maxValue = viewModel.stateFlow.value.capacityRulesV2?.kids?.maxAge
                        ?: 17,
                    defaultValue = guest.age,
                    onApplied = { viewModel.setChildSelected(guest, it, kidsCapacityRules) },
                ).show(parentFragmentManager, NumberPickerDialogFragment.getTag())
        }

        binding.composeView.setContent {
            Card {
                GalnoRexScreen(
                    model = viewModel,
                    onCancel = { dismiss() },
                    onDrag = { setDraggable(!it) }
                )
            }
        }
    }

    private fun onCriteriaApplied(criteria: SearchCriteria) {
        AnalyticsTracker.trackEvent(
            "search_modal",
            "apply"
        )
        // The bundle key matches the one read by getCriteria.
        val result = Bundle()
        result.putParcelable("search_criteria", criteria)
        // The result is set before dismiss, so listeners on the parent manager registered for this
        // request key receive it.
        parentFragmentManager.setFragmentResult("REQUEST_GUESTS_PICKER", result)
        onApplied.invoke(criteria)
        dismiss()
    }

    companion object {
        private val TAG = GuestsPickerBottomSheet::class.java.simpleName
        val tagName get() = TAG

        fun getCriteria(bundle: Bundle) = bundle.getParcelable<SearchCriteria>(
                "search_criteria")

        fun newInstance(
            searchCriteria: SearchCriteria,
            showExtras: Boolean = true,
            capacityRules: Offer.CapacityRulesV2? = null,
            onApplied: (SearchCriteria) -> Unit = {},
        ) = GuestsPickerBottomSheet(onApplied).apply {
            arguments = Bundle().apply {
                putParcelable("search_criteria", searchCriteria)
                // capacityRules may be null, and in that case a null value is stored under its
                // key.
                putParcelable("capacity_rules_v2", capacityRules)
                putBoolean("show_extras", showExtras)
            }
        }
    }
}
