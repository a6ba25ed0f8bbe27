/*
 * Fills a reservation-info layout from one BookingEntity and passes three button taps on to
 * callbacks supplied by the owner. bind shows or hides the cancelled banner and decides whether
 * the cancellation-details button and its divider stay. It then writes the guest summary built by
 * GuestDetailsMapper and GuestDetailsFormatter, and attaches the click listeners.
 */
package app.booking.payment

import app.booking.guests.GuestDetailsFormatter
import app.databinding.ReservationInfoBinding
import app.extensions.DateHelper
import app.extensions.animateShow
import app.extensions.setGone
import booking.GuestDetailsMapper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class BookingDetailsViewBinder(
  private val binding: ReservationInfoBinding,
  private val bookingGuestDetailsMapper: GuestDetailsMapper,
  private val viewReservationClicked: () -> Unit,
  private val viewCancellationDetailsClicked: () -> Unit,
  private val shareBookingDetailsClicked: () -> Unit
) {

  fun bind(bookingEntity: BookingEntity) {
    when {
      bookingEntity.bookingDetails.isCancelled -> binding.cancelledBookingText.apply {
        animateShow()
        // The banner message gets the offer's provider short name, which is null when the booking
        // has no offer.
        text = binding.root.context.getString(
          R.string.cancelled_booking_banner_message,
          bookingEntity.offer?.providerShortName
        )
      }
      else -> {
        binding.cancelledBookingText.setGone()
      }
    }
    // The button and divider are hidden if the booking has no legacy policy and no V2 fees, is
    // cancelled, or has a past check-in; for example, an active booking with V2 fees and a future
    // check-in keeps the button and gets a listener.
    if (
      (
        bookingEntity.bookingDetails.cancellationPolicy.isNullOrEmpty() &&
          bookingEntity.bookingDetails.cancellationPolicyV2?.cancellationFees.isNullOrEmpty()
        ) ||
      bookingEntity.bookingDetails.isCancelled ||
      DateHelper.isPast(bookingEntity.bookingDetails.checkin)
    ) {
      binding.dividerViewReservation.setGone()
      binding.viewCancellationDetailsButton.setGone()
    } else {
      binding.viewCancellationDetailsButton.setOnClickListener {
        viewCancellationDetailsClicked.invoke()
      }
    }
    binding.reservationGuestsInfo.text = GuestDetailsFormatter.formatGuests(
      binding.root.context,
      bookingGuestDetailsMapper.toGuestDetails(bookingEntity.bookingDetails.guestsDetails)
    )
    binding.viewReservationButton.setOnClickListener {
      viewReservationClicked.invoke()
    }
    binding.shareBookingDetailsButton.setOnClickListener {
      shareBookingDetailsClicked.invoke()
    }
  }
}
