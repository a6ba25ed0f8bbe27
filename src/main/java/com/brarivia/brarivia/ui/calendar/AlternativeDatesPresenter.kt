/*
 * Renders an AlternativeDatesState into the date availability layout. Each render first hides
 * every state view and removes earlier alternative-date buttons, then shows only the view that
 * matches the state. For unavailable dates that have alternatives, it inflates one button per
 * date. Each button is wrapped in an AlternativeDateButton that forwards taps to the callback
 * given to this presenter.
 */
package com.brarivia.brarivia.ui.calendar

import app.analytics.OfferTextFormatter
import app.analytics.TextFormatter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.text.bold
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.AlternativeDate
import app.databinding.DateAvailabilityBinding
import app.extensions.animateShow
import app.extensions.setGone

internal class AlternativeDatesPresenter(
    private val binding: DateAvailabilityBinding,
    private val alternativeDatesClicked: (AlternativeDate) -> Unit,
) {

    fun render(state: AlternativeDatesState) {
        // Clearing first keeps one state view visible at a time and stops buttons from a previous
        // render from piling up in the container.
        clearViews()
        when (state) {
            AlternativeDatesState.Loading -> {
                binding.progressBar.animateShow(true)
            }
            AlternativeDatesState.NoDatesSelected -> {
                binding.noDatesSelectedTextView.animateShow(true)
            }
            is AlternativeDatesState.DatesAvailable -> {
                binding.dateAvailableTextView.animateShow(true)
                // The text is the available-dates string, then the check-in to check-out range in
                // bold inside parentheses.
                binding.dateAvailableTextView.text = SpannableStringBuilder()
                    .append(binding.root.context.getString(R.string.DATEPICKER_DATES_AVAILABLE))
                    .append(" (")
                    .bold {
                        append(TextFormatter.formatShortDayMonthRange(state.checkin, state.checkout))
                    }
                    .append(")")
            }
            is AlternativeDatesState.DatesNotAvailable -> {
                binding.dateNotAvailableTextView.animateShow(true)
                // An empty list gets the message variant for false and no buttons, while a
                // non-empty list gets the variant for true plus one button per date.
                if (state.alternativeDates.isEmpty()) {
                    binding.dateNotAvailableTextView.text =
                        OfferTextFormatter.getDatesNotAvailableMessage(binding.root.context, false)
                } else {
                    binding.dateNotAvailableTextView.text =
                        OfferTextFormatter.getDatesNotAvailableMessage(binding.root.context, true)
                    renderAlternativeDates(state.alternativeDates)
                }
            }
        }
    }

    private fun renderAlternativeDates(dates: List<AlternativeDate>) {
        val inflater = LayoutInflater.from(binding.root.context)
        dates.forEach {
            // The button is inflated with attachToRoot false so that the container's layout params
            // apply, and it is then added explicitly.
            val button =
                inflater.inflate(R.layout.button_alternative_dates, binding.datesContainer, false) as Button
            // The wrapper is not stored here; the click listener it sets on the button holds a
            // reference to it.
            AlternativeDateButton(button, alternativeDatesClicked).bind(it)
            binding.datesContainer.addView(button)
        }
    }

    /**
     * It can also be called on its own: afterwards every state view is gone and the container is
     * empty.
     */
    fun clearViews() {
        binding.datesContainer.removeAllViews()
        binding.dateAvailableTextView.setGone(true)
        binding.progressBar.setGone(true)
        binding.noDatesSelectedTextView.setGone(true)
        binding.dateNotAvailableTextView.setGone(true)
    }
}
