/*
 * Holds the picked dates and flexibility, with no dates and EXACT_DATES by default.
 */
package datepicker

import com.brarivia.brarivia.data.domain.search.Flexibility

data class DatePickerState (
        val checkInDate: java.util.Date? = null,
        val checkoutDate: java.util.Date? = null,
        val flexibility: Flexibility = Flexibility.EXACT_DATES
) {
    /**
     * False while either date is still null.
     */
    val hasDateRange: Boolean
        get() = checkInDate != null && checkoutDate != null
}
