/*
 * Base for booking rows: bind attaches tap and long-press handlers for the bound booking, and
 * formatDates gives subclasses one shared date-range format.
 */
package app.booking.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TextFormatter
import com.brarivia.brarivia.data.local.model.BookingEntity
import java.util.Date

abstract class BookingViewHolder(
    private val view: View,
    private val openBooking: (BookingEntity) -> Unit,
    private val bookingLongPress: (BookingEntity) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Overrides must call super so the listeners are replaced on every bind; otherwise a recycled
     * view would keep the previous booking's handlers. Returning true marks the long press as
     * consumed.
     */
    open fun bind(booking: BookingEntity, period: BookingPeriod) {
        view.setOnClickListener { openBooking(booking) }
        view.setOnLongClickListener {
            bookingLongPress(booking)
            true
        }
    }

    fun formatDates(fromDate: Date, toDate: Date): String =
        TextFormatter.formatShortDayMonthRange(fromDate, toDate)
}
