/*
 * Shows a booking list in a RecyclerView, where each row is an upcoming, past or cancelled
 * booking, or a section divider. Callers hand a full list to submitBookings. The AsyncListDiffer
 * compares it with the current list using DIFF_CALLBACK and then updates the adapter, so item
 * count, view type and binding all read differ.currentList. getItemViewType maps each item to one
 * of three view types, onCreateViewHolder builds the matching holder, and onBindViewHolder checks
 * both the holder kind and the item kind before binding. Past and cancelled rows share one view
 * type, and the A/B variant read at construction picks which holder layout they get.
 */
package app.booking.list

import abtest.ABTestConfig
import abtest.AbTest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookingOfferBinding
import app.databinding.BookingSectionDividerBinding
import app.databinding.ItemBookingOfferBinding
import app.databinding.PastAndCancelledOfferItemBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

/**
 * The callbacks are handed to each holder this adapter creates; openReview goes only to
 * ReviewBookingViewHolder.
 */
class BookingListAdapter(
    private val openBooking: (BookingEntity) -> Unit,
    private val bookingLongPress: (BookingEntity) -> Unit,
    private val openReview: (BookingEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // Section dividers are never reported as the same item or the same content.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookingListItem>() {
            // Rows of the same kind match by booking uuid, so a changed booking is updated in
            // place rather than removed and reinserted. A booking moving from Upcoming to Past
            // counts as a different item because the kinds differ.
            override fun areItemsTheSame(oldItem: BookingListItem, newItem: BookingListItem): Boolean =
                when {
                    oldItem is BookingListItem.Upcoming && newItem is BookingListItem.Upcoming ->
                        oldItem.booking.uuid == newItem.booking.uuid
                    oldItem is BookingListItem.Past && newItem is BookingListItem.Past ->
                        oldItem.booking.uuid == newItem.booking.uuid
                    oldItem is BookingListItem.Cancelled && newItem is BookingListItem.Cancelled ->
                        oldItem.booking.uuid == newItem.booking.uuid
                    oldItem is BookingListItem.SectionDivider && newItem is BookingListItem.SectionDivider -> false
                    else -> false
                }

            // Called only for pairs that areItemsTheSame accepted. Equality is left to the items'
            // own equals, so any field it compares triggers a rebind of that row.
            override fun areContentsTheSame(oldItem: BookingListItem, newItem: BookingListItem): Boolean =
                when {
                    oldItem is BookingListItem.Upcoming && newItem is BookingListItem.Upcoming -> oldItem == newItem
                    oldItem is BookingListItem.Past && newItem is BookingListItem.Past -> oldItem == newItem
                    oldItem is BookingListItem.Cancelled && newItem is BookingListItem.Cancelled -> oldItem == newItem
                    oldItem is BookingListItem.SectionDivider && newItem is BookingListItem.SectionDivider -> false
                    else -> false
                }
        }
    }

    /**
     * Read once when the adapter is built, so a later change of the variant does not affect
     * holders this adapter creates.
     */
    private val isSubtleReviewStyle = ABTestConfig.instance
        .createVariant(AbTest.POST_BOOKING_REVIEWS_SUBTLE)
        .isNew()

    /**
     * Passing this lets the differ send insert, remove, move and change notifications straight to
     * this adapter once a diff finishes.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    internal class DividerViewHolder(
        private val binding: BookingSectionDividerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindDivider(dividerType: DividerType) {
            val sectionTitle = when (dividerType) {
                DividerType.PastBookingDivider -> binding.root.context.getString(R.string.past_bookings_title)
                DividerType.CancelledBookingDivider -> binding.root.context.getString(R.string.post_booking_cancelled)
            }
            binding.textSectionTitle.text = sectionTitle
        }
    }

    /**
     * The diff runs off the main thread, and currentList switches to the new list only when the
     * results are applied. A submitted list should not be mutated afterwards.
     */
    internal fun submitBookings(booking: List<BookingListItem>) = differ.submitList(booking)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * These values must match the branches in onCreateViewHolder: 0 is upcoming, 1 is past or
     * cancelled, and 2 is a divider.
     */
    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is BookingListItem.Upcoming -> 0
            is BookingListItem.Past, is BookingListItem.Cancelled -> 1
            is BookingListItem.SectionDivider -> 2
        }

    /**
     * Any type other than 0 or 1 becomes a divider holder, so a new item kind needs a branch here
     * as well as in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> createPlaceholderHolder(layoutInflater, parent)
            1 -> createBookingHolder(layoutInflater, parent)
            else -> createDividerHolder(layoutInflater, parent)
        }
    }

    private fun createBookingHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = if (!isSubtleReviewStyle) {
        CompactBookingViewHolder(
            binding = BookingOfferBinding.inflate(layoutInflater, parent, false),
            openBooking = openBooking,
            bookingLongPress = bookingLongPress
        )
    } else {
        ReviewBookingViewHolder(
            binding = PastAndCancelledOfferItemBinding.inflate(layoutInflater, parent, false),
            openBooking = openBooking,
            bookingLongPress = bookingLongPress,
            openReview = openReview
        )
    }

    private fun createDividerHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BookingSectionDividerBinding.inflate(layoutInflater, parent, false)
        return DividerViewHolder(binding)
    }

    private fun createPlaceholderHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BookingViewHolder2(
            ItemBookingOfferBinding.inflate(layoutInflater, parent, false),
            openBooking,
            bookingLongPress
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        // Each branch also checks the item's kind and skips binding when it does not fit the
        // holder. The else -> return inside the when expressions leaves onBindViewHolder entirely.
        when (holder) {
            is BookingViewHolder2 -> {
                (item as? BookingListItem.Upcoming)?.let {
                    holder.bind(it.booking, it.period)
                }
            }
            is CompactBookingViewHolder -> {
                // Past bookings are bound with Ended and cancelled ones with Unspecified, not with
                // a period derived from their dates.
                val bookingToBind = when (item) {
                    is BookingListItem.Past -> item.booking to BookingPeriod.Ended
                    is BookingListItem.Cancelled -> item.booking to BookingPeriod.Unspecified
                    else -> return
                }
                bookingToBind.let {
                    holder.bind(it.first, it.second)
                }
            }
            is ReviewBookingViewHolder -> {
                val bookingToBind = when (item) {
                    is BookingListItem.Past -> item.booking to BookingPeriod.Ended
                    is BookingListItem.Cancelled -> item.booking to BookingPeriod.Unspecified
                    else -> return
                }
                bookingToBind.let {
                    holder.bind(it.first, it.second)
                }
            }
            is DividerViewHolder -> {
                (item as? BookingListItem.SectionDivider)?.let {
                    holder.bindDivider(it.dividerType)
                }
            }
        }
    }
}
