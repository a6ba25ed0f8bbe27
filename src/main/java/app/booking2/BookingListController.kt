/*
 * Sets up a booking list screen: a floating button that expands into create-booking and scan-QR
 * actions, and a grid list whose item widths follow view type. Callers push data through
 * setBookings, which switches between the list and an empty view. Item callbacks go to the
 * adapter, and each sub-button collapses the floating button before calling its action.
 */
package app.booking2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.list.BookingListAdapter
import app.booking.list.BookingListItem
import app.databinding.BookingListFragmentBinding
import app.extensions.animateShow
import app.extensions.setGone as hide
import app.extensions.setInvisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class BookingListController(
    private val binding: BookingListFragmentBinding,
    createBookingAction: () -> Unit,
    scanQrCodeAction: () -> Unit,
    openBookingAction: (booking: BookingEntity) -> Unit,
    longPressAction: (booking: BookingEntity) -> Unit,
    openReviewAction: (booking: BookingEntity) -> Unit,
) {

    /**
     * Built before the init block runs, because initializers execute in declaration order; the
     * span lookup and the list both need it.
     */
    private val adapter =
        BookingListAdapter(openBookingAction, longPressAction, openReviewAction)

    init {
        with(binding) {
            addBookingFloatingButton.setOnClickListener { toggleFab(addBookingFloatingButton, it) }
            addBookingIdButton.setOnClickListener { onCreateBookingClick(addBookingFloatingButton, createBookingAction, it) }
            scanQrCodeButton.setOnClickListener { onScanQrClick(addBookingFloatingButton, scanQrCodeAction, it) }
            fabScrimView.setOnClickListener { collapseFab(addBookingFloatingButton, it) }

            // Spans come from integer resources, so they can vary by configuration; the per-type
            // spans are widths out of fullSpan columns.
            val fullSpan = root.context.resources.getInteger(R.integer.booking_grid_span)
            val upcomingSpan = root.context.resources.getInteger(R.integer.upcoming_booking_item_span)
            val pastSpan = root.context.resources.getInteger(R.integer.past_booking_item_span)
            val dividerSpan = root.context.resources.getInteger(R.integer.booking_section_divider_item_span)

            val gridLayoutManager = GridLayoutManager(root.context, fullSpan).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // For example, with fullSpan 2, upcomingSpan 2 and pastSpan 1, each upcoming
                    // booking fills a row while two past bookings share one.
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            // An invalid position takes the whole row without asking the adapter;
                            // so does any unknown view type below.
                            RecyclerView.NO_POSITION -> fullSpan
                            // view types: 0 upcoming booking, 1 past booking, 2 section divider
                            else -> when (adapter.getItemViewType(position)) {
                                0 -> upcomingSpan
                                1 -> pastSpan
                                2 -> dividerSpan
                                else -> fullSpan
                            }
                        }
                    }
                }
            }
            recyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = this@BookingListController.adapter
                // Setting the animator to null turns off RecyclerView's default change animations
                // on updates.
                itemAnimator = null
            }
        }
    }

    private fun toggleFab(fab: FloatingActionButton, view: View) {
        fab.setExpanded(!fab.isExpanded())
    }

    private fun onCreateBookingClick(
        fab: FloatingActionButton,
        createBookingAction: () -> Unit,
        view: View,
    ) {
        // Collapsing comes before the action, so the menu is closed whatever the action does next;
        // onScanQrClick keeps the same order.
        fab.setExpanded(false)
        createBookingAction()
    }

    private fun onScanQrClick(
        fab: FloatingActionButton,
        scanQrCodeAction: () -> Unit,
        view: View,
    ) {
        fab.setExpanded(false)
        scanQrCodeAction()
    }

    private fun collapseFab(fab: FloatingActionButton, view: View) {
        fab.setExpanded(false)
    }

    private fun showBookings(bookings: List<BookingListItem>) {
        adapter.submitBookings(bookings)
        binding.recyclerView.animateShow()
        binding.emptyView.root.setInvisible()
    }

    private fun showEmptyState() {
        binding.emptyView.root.animateShow()
        binding.recyclerView.hide()
    }

    fun setBookings(bookings: List<BookingListItem>) {
        // An empty list is not submitted, so the adapter keeps its previous items while the list
        // is hidden.
        if (bookings.isEmpty()) {
            showEmptyState()
        } else {
            showBookings(bookings)
        }
    }
}
