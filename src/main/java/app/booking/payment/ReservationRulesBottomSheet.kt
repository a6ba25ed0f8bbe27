/*
 * Shows a booking's house rules in a full-size sheet by passing the offer's check-in/out data and
 * house rules to HouseRulesBinder. show stores the booking under "booking_details" in the
 * arguments before handing the sheet to BottomSheetHelper. onViewCreated reads the booking back
 * after onCreateView has inflated the binding. A missing booking closes the sheet at once.
 */
package app.booking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brarivia.brarivia.data.local.model.BookingEntity
import app.databinding.HouseRulesSheetBinding
import ui.dialog.FullSizeSheetDialog
import app.extensions.BottomSheetHelper

class ReservationRulesBottomSheet : FullSizeSheetDialog() {

    private lateinit var binding: HouseRulesSheetBinding

    private fun getBookingArg(): BookingEntity? = arguments?.getParcelable("booking_details")

    fun show(fragmentManager: FragmentManager, booking: BookingEntity?) {
        val bundle = Bundle().apply {
            putParcelable("booking_details", booking)
        }
        arguments = bundle
        BottomSheetHelper.show(this, fragmentManager, "ReservationDetailsBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HouseRulesSheetBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The early return after dismiss stops the binder from running without a booking.
        val booking = getBookingArg() ?: run {
            dismiss()
            return
        }

        // A null offer passes null for both values, so the binder still shows the default
        // check-in/out row.
        HouseRulesBinder(binding.houseRulesBinding).bind(
            checkInCheckout = booking.offer?.checkinCheckout,
            houseRules = booking.offer?.houseRules,
        )
    }

    companion object
}
