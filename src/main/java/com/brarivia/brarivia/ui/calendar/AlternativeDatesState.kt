/*
 * Closed set of states for the alternative-dates panel. The presenter shows one view per state,
 * and only DatesNotAvailable carries a list that can produce buttons.
 */
package com.brarivia.brarivia.ui.calendar

import com.brarivia.brarivia.model.search.AlternativeDate
import java.util.Date

sealed class AlternativeDatesState {

    object NoDatesSelected : AlternativeDatesState()

    object Loading : AlternativeDatesState()

    data class DatesAvailable(
        val checkin: Date,
        val checkout: Date,
    ) : AlternativeDatesState()

    data class DatesNotAvailable(
        val alternativeDates: List<AlternativeDate>,
    ) : AlternativeDatesState()
}
