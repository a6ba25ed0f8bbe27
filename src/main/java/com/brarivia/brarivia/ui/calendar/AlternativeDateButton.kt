/*
 * Wraps one inflated button so that a tap reports the alternative date last passed to bind, and
 * the button's label is that date's check-in to check-out range.
 */
package com.brarivia.brarivia.ui.calendar

import app.analytics.TextFormatter
import android.view.View
import android.widget.Button
import com.brarivia.brarivia.model.search.AlternativeDate

class AlternativeDateButton(
    private val button: Button,
    private val alternativeDatesClicked: (AlternativeDate) -> Unit,
) {

    private var selectedDate: AlternativeDate? = null

    init {
        button.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        // A tap before any bind finds the field null and does nothing; after bind, each tap passes
        // the current date to the callback.
        selectedDate?.let(alternativeDatesClicked) ?: return
    }

    fun bind(alternativeDate: AlternativeDate) {
        selectedDate = alternativeDate
        button.text = TextFormatter.formatDayMonthRangeSpaced(alternativeDate.checkin, alternativeDate.checkout)
    }
}
