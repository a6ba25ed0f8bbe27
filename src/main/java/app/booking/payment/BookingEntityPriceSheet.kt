/*
 * Shows a full-size bottom sheet with the price details of a stored BookingEntity. show puts the
 * entity into the fragment arguments under "booking_details" and then displays the sheet. Once the
 * view exists, onViewCreated reads the entity back and passes it to six binders, and each of them
 * fills one nested component of the price details layout. show accepts a null entity, but the
 * sheet then closes itself as soon as its view is created.
 */
package app.booking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetPriceDetailsBinding2
import app.extensions.BottomSheetHelper
import com.brarivia.brarivia.data.local.model.BookingEntity
import ui.dialog.FullSizeSheetDialog

class BookingEntityPriceSheet : FullSizeSheetDialog() {
    private lateinit var binding: BottomSheetPriceDetailsBinding2

    /**
     * The entity is read again from the arguments on every access, and the Parcelable type is
     * inferred from the property type.
     */
    private val bookingEntity: BookingEntity?
        get() = arguments?.getParcelable("booking_details")

    /**
     * A null entity is stored as it is, so the sheet still opens and then closes in onViewCreated.
     */
    fun show(fragmentManager: FragmentManager, bookingEntity: BookingEntity?) {
        val args = Bundle()
        args.putParcelable("booking_details", bookingEntity)
        this.arguments = args
        BottomSheetHelper.show(this, fragmentManager, "PriceDetailsBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPriceDetailsBinding2.inflate(inflater, container, false)
        binding.bottomSheetToolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entity = bookingEntity
        // If there is no entity, no binder runs and the sheet closes without showing any content.
        if (entity == null) {
            dismiss()
            return
        }
        // Every binder gets the same entity, and each one is built on its own child component of
        // componentBookingPriceDetails: the price calculation, subtotal, taxes, total, payment
        // information and costs.
        PriceBreakdownBinder(binding.componentBookingPriceDetails.componentBookingDetailPriceCalculation).bind(entity)
        PaymentSubtotalBinder(binding.componentBookingPriceDetails.componentBookingDetailPaymentSubtotal).bind(entity)
        TaxesBinder(binding.componentBookingPriceDetails.componentBookingDetailTaxes).bind(entity)
        PaymentTotalBinder(binding.componentBookingPriceDetails.componentBookingDetailPaymentTotal).bind(entity)
        BookingPaymentInformationBinder(binding.componentBookingPriceDetails.componentBookingDetailPaymentInformation).bind(entity)
        BookingCostsBinder(binding.componentBookingPriceDetails.componentBookingDetailCosts).bind(entity)
    }

    companion object
}
