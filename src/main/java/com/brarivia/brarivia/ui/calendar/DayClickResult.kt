/*
 * These are the outcomes of the day-click callback; only ErrorNotValidCheckout carries data, an
 * optional minimum stay for its tooltip.
 */
package com.brarivia.brarivia.ui.calendar

sealed class DayClickResult {
    object ToolTipNotAvailable : DayClickResult()

    object NotAvailable : DayClickResult()

    object NotValidCheckIn : DayClickResult()

    data class ErrorNotValidCheckout(val minStays: Int? = null) : DayClickResult()

    object Valid : DayClickResult()
}
