/*
 * Wires the three edit buttons once at construction and fills the name, dates and guest count from
 * a Trip on each bind. What the buttons do is left entirely to the callbacks.
 */
package components

import app.analytics.TextFormatter
import app.databinding.TripOptionsBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip

/**
 * The trip's name, dates and guests on the trip details screen, each with its edit button.
 */
class TripDetailsOptionsComponent(
    private val binding: TripOptionsBinding,
    onRenameClick: () -> Unit,
    onDatesClick: () -> Unit,
    onGuestsClick: () -> Unit,
) {
    init {
        binding.editTripNameButton.setOnClickListener { onRenameClick() }
        binding.editDatesButton.setOnClickListener { onDatesClick() }
        binding.editGuestsButton.setOnClickListener { onGuestsClick() }
    }

    fun bind(trip: Trip) {
        binding.tripNameTextView.text = trip.name
        // Without both dates the dates line stays empty until the user adds them.
        binding.tripDatesTextView.text =
            if (trip.fromDate != null && trip.toDate != null) {
                // Reached only when both dates are set; a trip with a single date shows an empty
                // line.
                TextFormatter.formatDayMonthRange(trip.fromDate, trip.toDate)
            } else {
                ""
            }
        // guests both selects the plural form and is filled in as the number, so a change in count
        // can switch wording.
        binding.tripGuestsTextView.text =
            binding.root.resources.getQuantityString(R.plurals.guest_count, trip.guests, trip.guests)
    }
}
