/*
 * Builds one cancellation fee row: the item comes from the shown list by index, its position in
 * the full list chooses the subheading, and BaseCancellationPolicyRow draws it.
 */
package app.booking.cancellation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarivia.brarivia.R
import booking.presentation.CancellationFeeColor
import booking.presentation.CancellationFeePresentationItem

class CancellationPolicyItemsContent(
    private val items: List<CancellationFeePresentationItem>,
    private val allItems: List<CancellationFeePresentationItem>,
    private val showBookingDate: Boolean,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) :Unit{
        val item = items[idx]
        // indexOf matches by equality: duplicates take the first match, and an item absent from
        // allItems gives -1 and lands in the days-before-check-in case.
        val relativeIdx = allItems.indexOf(item)
        // Branches are checked in order, so a single-item list hits 0 first and shows the booking
        // date label rather than the empty last-item subheading.
        val (header, subHeader) = when (relativeIdx) {
            0 -> Pair(
                item.title,
                if (showBookingDate) "(${context.getString(R.string.CANCELLATION_POLICY_BOOKING_DATE)})" else ""
            ) // booking date slot first item
            allItems.size - 1 -> Pair(item.title, "") // the final item
            else -> Pair(
                item.title, "(${
                    context.getString(
                        R.string.CANCELLATION_POLICY_DAYS_BEFORE_CHECKIN,
                        item.bookingInfo.toInt()
                    )
                })"
            )
        }

        BaseCancellationPolicyRow(
            Color(item.color.rgb),
            header,
            subHeader,
            item.description,
            itemProgress = if (CancellationFeeColor.GREY == item.color) 0.4F else 1F
        )
    }

}
