/*
 * Shows one booking's QR code, booking code and customer last name in a full-size sheet. A caller
 * uses show, which puts the booking into the arguments bundle under "booking_details" and then
 * hands the sheet to BottomSheetHelper. onCreateView inflates the layout and makes the toolbar's
 * navigation action dismiss the sheet. onViewCreated reads the booking back and fills the views,
 * or dismisses the sheet when the booking or its QR link is missing.
 */
package app.booking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brarivia.brarivia.data.local.model.BookingEntity
import app.databinding.BottomSheetBinding
import ui.dialog.FullSizeSheetDialog
import app.extensions.BottomSheetHelper
import app.analytics.BookingFormatter
import app.image.ImageLoader

class BookingQrBottomSheet : FullSizeSheetDialog() {

    lateinit var binding: BottomSheetBinding

    /**
     * Returns null when no arguments were set or the key holds nothing, and onViewCreated then
     * dismisses the sheet.
     */
    private fun getBookingArg(): BookingEntity? = arguments?.getParcelable("booking_details")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetBinding.inflate(inflater, container, false)

        binding.bottomSheetToolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val booking = getBookingArg()
        val url = booking?.appDeeplinkQrCodeUrl

        if (booking != null && url != null) {
            ImageLoader.loadInto(BookingFormatter.qrCodeUrl(url), binding.qrCodeImage)
            binding.textBookingCode.text = booking.bookingDetails.bookingCode
            // A missing customer shows an empty last name.
            binding.textLastName.text = booking.bookingDetails.customer?.lastName ?: ""
        } else {
            dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager, booking: BookingEntity?) {
        val bundle = Bundle().apply {
            putParcelable("booking_details", booking)
        }
        // The arguments must be set before the sheet is shown, because onViewCreated reads the
        // booking only from them.
        arguments = bundle
        BottomSheetHelper.show(this, fragmentManager, "ShareBookingDetailsBottomSheet")
    }

    companion object
}
