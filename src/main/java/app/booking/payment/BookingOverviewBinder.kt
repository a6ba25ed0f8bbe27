/*
 * Fills the booking summary section from one BookingEntity: guest name, guest counts, stay length,
 * provider booking number and codes, plus optional check-in and check-out times. The public bind
 * writes each text view in turn and hands formatting to private helpers that read resources
 * through the binding's root context. The check-in and check-out groups are made visible only when
 * their formatted text is not blank.
 */
package app.booking.payment

import android.view.View
import app.analytics.BookingFormatter
import app.avatar.DateParser
import app.booking.guests.GuestDetailsFormatter
import app.databinding.BookingDetailsBinding
import booking.GuestDetailsMapper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

/**
 * Holds the view binding for its lifetime; the mapper converts stored guest details into the form
 * that GuestDetailsFormatter expects.
 */
class BookingOverviewBinder(
    private val binding: BookingDetailsBinding,
    private val bookingGuestDetailsMapper: GuestDetailsMapper,
) {

    private fun showCheckinCheckout(entity: BookingEntity) {
        // Without an offer or check-in/checkout data, neither group's visibility is touched, so
        // each keeps whatever state the layout or an earlier bind left.
        entity.offer?.checkinCheckout?.let { checkinCheckout ->
            BookingFormatter.checkinTimesText(checkinCheckout).takeIf { it.isNotBlank() }?.let { text ->
                binding.checkInGroup.visibility = View.VISIBLE
                binding.checkinTitleTextView.text = text
            }
            BookingFormatter.checkoutTimesText(checkinCheckout).takeIf { it.isNotBlank() }?.let { text ->
                binding.checkoutGroup.visibility = View.VISIBLE
                // The checkout time is wrapped in the checkout_until template rather than shown
                // raw, unlike the check-in text.
                binding.checkOutTitleTextView.text = binding.root.context.getString(R.string.checkout_until, text)
            }
        }
    }

    /**
     * A missing offer or provider short name becomes an empty string, so the template is still
     * filled instead of failing.
     */
    private fun providerBookingNumber(bookingEntity: BookingEntity) =
        binding.root.context.resources.getString(
            R.string.pb_overview_provider_booking_number,
            bookingEntity.offer?.providerShortName.orEmpty(),
        )

    /**
     * listOfNotNull drops absent parts, so a first name alone yields just that name with no
     * trailing space, and no customer gives an empty string.
     */
    private fun guestNames(bookingEntity: BookingEntity): String =
        listOfNotNull(
            bookingEntity.bookingDetails.customer?.firstName,
            bookingEntity.bookingDetails.customer?.lastName,
        ).joinToString(" ")

    private fun nightsText(bookingEntity: BookingEntity): String {
        val nights = DateParser.daysBetween(
            bookingEntity.bookingDetails.checkin,
            bookingEntity.bookingDetails.checkout,
        )
        // The night count both picks the plural form and is inserted as the format argument, e.g.
        // 1 selects the singular form and 3 the plural form with 3 inserted.
        return binding.root.context.resources.getQuantityString(
            R.plurals.nights_format,
            nights,
            nights,
        )
    }

    fun bind(bookingEntity: BookingEntity) {
        binding.customerTextView.text = guestNames(bookingEntity)
        binding.guestsTextView.text = GuestDetailsFormatter.formatGuests(
            binding.root.context,
            bookingGuestDetailsMapper.toGuestDetails(bookingEntity.bookingDetails.guestsDetails),
        )
        binding.nightsTextView.text = nightsText(bookingEntity)
        binding.externalBookingIdTitleTextView.text = providerBookingNumber(bookingEntity)
        binding.bookingCodeTextView.text = bookingEntity.bookingDetails.bookingCode
        binding.externalBookingIdTextView.text = bookingEntity.bookingDetails.externalBookingId
        // Runs last and only ever makes the time groups visible, never hides them.
        showCheckinCheckout(bookingEntity)
    }
}
