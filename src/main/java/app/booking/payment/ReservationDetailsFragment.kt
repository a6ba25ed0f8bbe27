/*
 * A bottom sheet that shows the reservation overview of a booking. showDetails stores the booking
 * in the fragment arguments and shows the sheet. onCreateView inflates the layout, and
 * onViewCreated then reads the booking back and hands it, with the injected guest details mapper,
 * to BookingOverviewBinder. Because the booking lives in the arguments, it is read again whenever
 * the fragment is recreated.
 */
package app.booking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetReservationDetailsBinding
import app.extensions.BottomSheetHelper
import booking.GuestDetailsMapper
import com.brarivia.brarivia.data.local.model.BookingEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReservationDetailsFragment : HiltBaseFragment() {
    companion object {}

    /**
     * Assigned in onCreateView; accessing it before then throws.
     */
    lateinit var binding: BottomSheetReservationDetailsBinding

    @Inject
    lateinit var bookingGuestDetailsMapper: GuestDetailsMapper

    /**
     * Reads the arguments on every access and is null when showDetails was never called or was
     * given null.
     */
    private val bookingEntity: BookingEntity? get() = arguments?.getParcelable("booking_details")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetReservationDetailsBinding.inflate(inflater, container, false).apply {
            toolbar.setNavigationOnClickListener(::onNavigationClick)
        }

        return binding.root
    }

    /**
     * Must run before the sheet is added, since onViewCreated reads the booking only from the
     * arguments set here.
     */
    fun showDetails(fragmentManager: FragmentManager, bookingEntity: BookingEntity?) {
        arguments = Bundle().apply {
            putParcelable("booking_details", bookingEntity)
        }
        BottomSheetHelper.show(this, fragmentManager, "ReservationDetailsBottomSheet")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val booking = bookingEntity
        if (booking != null) {
            BookingOverviewBinder(binding.reservationDetails, bookingGuestDetailsMapper).bind(booking)
        } else {
            // Without a booking there is nothing to show, so the sheet closes itself.
            dismiss()
        }
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
