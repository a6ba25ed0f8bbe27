/*
 * Binds one booking to a booking offer list row. bind runs the base holder's binding first, then
 * fills the photo, title, location and stay dates, and finally the start phrase chosen from the
 * BookingPeriod the caller passes in. The location and start-phrase views are either collapsed
 * with setGone or revealed with animateShow on every bind, so a recycled row never keeps the
 * previous booking's text. The open and long-press callbacks go straight to the base holder
 * unchanged.
 */
package app.booking.list

import app.databinding.ItemBookingOfferBinding
import app.extensions.animateShow
import app.extensions.exhaustive
import app.extensions.setGone
import app.image.ImageLoader.loadInto
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class BookingViewHolder2(
    private val binding: ItemBookingOfferBinding,
    openBooking: (BookingEntity) -> Unit,
    bookingLongPress: (BookingEntity) -> Unit
) : BookingViewHolder(
    binding.root,
    openBooking,
    bookingLongPress
) {

    /**
     * Guest counts may be null; they are read but only the stay dates are shown.
     */
    private fun bindDates(booking: BookingEntity) {
        booking.bookingDetails.guests.adults?.toInt()
        booking.bookingDetails.guests.kids?.toInt()

        binding.detailsText.text = formatDates(
            booking.bookingDetails.checkin,
            booking.bookingDetails.checkout
        )
    }

    /**
     * Hides the component for periods that have no start phrase.
     */
    private fun handleUpcomingPeriodString(upcomingPeriod: BookingPeriod) {
        binding.daysRemainingText.also { view ->
            when (upcomingPeriod) {
                // Ended, Unspecified and Ongoing bookings show no start phrase, so the view is
                // collapsed for all three.
                BookingPeriod.Ended, BookingPeriod.Unspecified -> view.setGone()
                BookingPeriod.Today -> {
                    view.text = binding.root.context.getString(R.string.booking_starts_today_phrase)
                    view.animateShow()
                }
                BookingPeriod.Tomorrow -> {
                    view.text = binding.root.context.getString(R.string.booking_starts_tomorrow_phrase)
                    view.animateShow()
                }
                is BookingPeriod.Upcoming -> {
                    // For example, months = 1 and days = 3 yields the one-month plural, the
                    // localized "and", then the three-days plural, and that phrase fills the
                    // placeholder in tag_upcoming_booking.
                    val phrase = buildUpcomingPhrase(
                        upcomingPeriod.months,
                        upcomingPeriod.days
                    )
                    view.text = binding.root.context.getString(R.string.tag_upcoming_booking, phrase)
                    view.animateShow()
                }
                BookingPeriod.Ongoing -> view.setGone()
            }
        }.exhaustive
    }

    /**
     * Joins the month and day plurals, adding the localized "and" only when both are non-zero. For
     * example, months = 2 and days = 0 gives just the month phrase plus a trailing space, and both
     * zero gives an empty string.
     */
    private fun buildUpcomingPhrase(months: Int, days: Int): String {
        var upcomingPhrase = ""
        if (months != 0) {
            // The count is passed twice: once to select the plural form and once as the format
            // argument.
            upcomingPhrase += binding.root.context.resources.getQuantityString(
                R.plurals.booking_starts_month_phrase,
                months,
                months
            ) + " "
            if (days != 0) {
                upcomingPhrase += binding.root.context.getString(R.string.and_phrase) + " "
            }
        }
        if (days != 0) {
            upcomingPhrase += binding.root.context.resources.getQuantityString(
                R.plurals.booking_starts_day_phrase,
                days,
                days
            )
        }
        return upcomingPhrase
    }

    private fun bindLocation(entity: BookingEntity) {
        val locationName = entity.offer?.location?.name
        // A null offer, a null location, a null name and an empty name all land here and collapse
        // the view.
        if (locationName.isNullOrEmpty()) {
            binding.locationText.setGone()
        } else {
            binding.locationText.animateShow()
            binding.locationText.text = locationName
        }
    }

    override fun bind(booking: BookingEntity, upcomingPeriod: BookingPeriod) {
        super.bind(booking, upcomingPeriod)

        // With no photo URL the loader clears the image view and drops any pending load, so it
        // never keeps the previous photo.
        loadInto(booking.offer?.photoUrl, binding.offerImage)
        // With no offer the text is set to null, which a TextView shows as empty.
        binding.offerTitle.text = booking.offer?.name
        bindLocation(booking)

        bindDates(booking)
        handleUpcomingPeriodString(upcomingPeriod)
    }
}
