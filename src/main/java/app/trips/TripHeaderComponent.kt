/*
 * Fills the trip header's dates and guests buttons, the member avatars and the invite button from
 * a Trip, and forwards the three button clicks to the given callbacks. bind ignores null. For a
 * default trip it hides the avatars and the invite button. Otherwise TripAvatarsComponent gets the
 * members and the invite button is styled by member count. Dates and guests are rebound on every
 * non-null call.
 */
package app.trips

import androidx.core.content.ContextCompat
import app.analytics.TextFormatter
import app.databinding.TripContentBinding
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip

/**
 * This component is responsible for dealing with displaying the trip header section
 * It is based of a TripContentBinding and is hierarchically encapsuled
 */
class TripHeaderComponent(
    binding: TripContentBinding,
    datesSelectClicked: () -> Unit,
    guestsSelectClicked: () -> Unit,
    inviteFriendsClicked: () -> Unit
) {

    private val datesClicked = datesSelectClicked
    private val guestsClicked = guestsSelectClicked
    private val inviteFriendsClicked = inviteFriendsClicked
    private val binding = binding
    private val userSection = TripAvatarsComponent(binding.userSectionBinding)

    init {
        binding.tripContentEditDatesButton.setOnClickListener { datesClicked() }
        binding.tripContentInviteFriendsButton.setOnClickListener { inviteFriendsClicked() }
        binding.tripContentEditGuestsButton.setOnClickListener { guestsClicked() }
    }

    private fun updateInviteButton(size: Int) {
        with(binding.tripContentInviteFriendsButton) {
            animateShow()
            // One member or none gets the primary color for stroke and text. Two or more get the
            // chipStroke stroke and gray_text text.
            if (size <= 1) {
                setStrokeColorResource(R.color.primary)
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
            } else {
                setStrokeColorResource(R.color.chipStroke)
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_text))
            }
        }
    }

    private fun bindDates(trip: Trip) {
        if (trip.hasDates()) {
            // If hasDates is true but either date is null, the let chain yields null and the
            // button text is set to null.
            binding.tripContentEditDatesButton.text = trip.fromDate?.let { fromDate ->
                trip.toDate?.let { toDate ->
                    TextFormatter.formatShortDayMonthRange(fromDate, toDate)
                }
            }
        } else {
            binding.tripContentEditDatesButton.setText(R.string.search_list_dialog_add_dates_CTA)
        }
    }

    private fun bindGuests(trip: Trip) {
        if (trip.guests != 0) {
            // The guest count is used both to choose the plural form and as the format argument.
            val formattedGuest = binding.root.context.resources.getQuantityString(R.plurals.guest_count, trip.guests, trip.guests)
            binding.tripContentEditGuestsButton.text = formattedGuest
        } else {
            binding.tripContentEditGuestsButton.setText(R.string.details_add_guests)
        }
    }

    fun bind(trip: Trip?) {
        trip ?: return
        when {
            trip.isDefault -> {
                userSection.hide()
                binding.tripContentInviteFriendsButton.setGone()
            }
            else -> {
                userSection.setMembers(trip.members)
                updateInviteButton(trip.members.size)
            }
        }

        bindDates(trip)
        bindGuests(trip)
    }
}
