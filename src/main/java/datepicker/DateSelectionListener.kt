package datepicker

import java.util.Date

/**
 * Receives the check-in and checkout dates picked by the user.
 */
interface DateSelectionListener {
    /**
     * Either date may be null, so callers must handle a partial or empty selection.
     */
    fun onDatesSelected(checkInDate: Date?, checkoutDate: Date?)
}
