/*
 * Shows a full-size bottom sheet with the price breakdown of a BookingDetails. Callers go through
 * show, which stores the details in the fragment arguments under "booking_details" and then
 * displays the sheet. Once the view exists, onViewCreated reads them back through the
 * bookingDetails getter and passes them to PriceBreakdownBinder2. Because the data lives in the
 * arguments and not in a field, it can still be read after the fragment is recreated.
 */
package app.booking.payment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetPriceDetailsBinding
import app.extensions.BottomSheetHelper
import com.brarivia.brarivia.model.BookingDetails
import ui.dialog.FullSizeSheetDialog

class BookingDetailsPriceSheet : FullSizeSheetDialog() {
    private lateinit var binding: BottomSheetPriceDetailsBinding

    private val bookingDetails: BookingDetails?
        get() = arguments?.let {
            // API 33 and later use the type-checked getParcelable overload, and older versions use
            // the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("booking_details", BookingDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("booking_details")
            }
        }

    fun show(fragmentManager: FragmentManager, bookingDetails: BookingDetails) {
        val args = Bundle()
        args.putParcelable("booking_details", bookingDetails)
        // The arguments are set before the sheet is shown so that onViewCreated can read them.
        this.arguments = args
        BottomSheetHelper.show(this, fragmentManager, "PriceDetailsBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPriceDetailsBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = bookingDetails
        // If there are no details, nothing can be rendered, so the sheet closes itself and does
        // not show an empty layout.
        if (details == null) {
            dismiss()
            return
        }
        PriceBreakdownBinder2(binding.componentOfferPriceDetails).bind(details)
    }

    companion object
}
