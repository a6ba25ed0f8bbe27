/*
 * Binding, navigator and controller are built in onCreateView, then the controller is fed from the
 * view model's LiveData in onViewCreated. Loading starts on every resume and subscriptions are
 * cleared on every pause, so the list refreshes whenever the screen comes back. Clicks leave
 * through the controller's lambdas to the navigator, the view model or the review web page, and
 * review taps also record a CLICKED interaction on the matching booking.
 */
package app.booking2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.avatar.LinkFactory
import app.booking.BookingRootFragment
import app.databinding.BookingListFragmentBinding
import app.extensions.animateShow
import app.extensions.setGone
import booking.presentation.BookingReviewPresentationItem
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction
import com.brarivia.brarivia.ui.booking.list.BookingListViewModel
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import app.booking.list.BookingListItem
import javax.inject.Inject
import com.brarivia.brarivia.ui.HiltFragment

/**
 * The bookings tab's list: upcoming, past and cancelled bookings, the reviews still to write above
 * them, and the menu to add a booking by its code or by scanning its QR code. Opening a booking
 * shows its details inside the parent BookingRootFragment.
 */
class BookingListFragment : HiltFragment() {

    /**
     * The component handed in by the Hilt base must implement BookingListInjector; anything else
     * fails with ClassCastException.
     */
    override fun inject(component: Any) = (component as BookingListInjector).inject(this)

    /**
     * Set through its setter by injection; openReviewPage reads it, so it has to be set before any
     * review opens.
     */
    @set:Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    private val viewModel by viewModels<BookingListViewModel>()

    /**
     * These lateinit fields are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BookingListFragmentBinding
    private lateinit var controller: BookingListController
    private lateinit var navigator: BookingNavigator

    override fun getScreenName() = "bookings_list"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BookingListFragmentBinding.inflate(inflater, container, false)
        // The parent is passed only when it is a BookingRootFragment, otherwise null.
        navigator = BookingNavigator(requireActivity(), parentFragment as? BookingRootFragment)
        // A long press first goes to the navigator's remove dialog, which is handed the view
        // model's removeBooking as its callback.
        controller = BookingListController(
            binding,
            createBookingAction = { addBooking() },
            scanQrCodeAction = { navigator.notifyActivityState() },
            openBookingAction = { navigator.openBookingDetails(it) },
            longPressAction = { booking -> navigator.showRemoveBookingDialog(booking) { viewModel.removeBooking(it) } },
            openReviewAction = { openReview(it) },
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observers to the view, so a recreated view
        // gets fresh ones and none outlive onDestroyView.
        viewModel.getBookingItems().observe(viewLifecycleOwner) { controller.setBookings(it) }
        viewModel.getReviewItems().observe(viewLifecycleOwner) { showReviews(it) }
    }

    override fun onResume() {
        super.onResume()
        // Paired with clearSubscriptions in onPause: each resume starts a new load.
        viewModel.loadBookings()
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearSubscriptions()
    }

    private fun addBooking() {
        // The analytics event depends on the last emitted list; nothing loaded yet (null) counts
        // as empty.
        if (viewModel.getBookingItems().value.isNullOrEmpty()) {
            AnalyticsTracker.trackAddBookingEmpty()
        } else {
            AnalyticsTracker.trackAddBookingNotEmpty()
        }
        navigator.startAddBookingForResult(ADD_BOOKING_REQUEST)
    }

    private fun showReviews(reviews: List<BookingReviewPresentationItem>) {
        if (reviews.isEmpty()) {
            binding.reviewsComposeView.setGone()
        } else {
            binding.reviewsComposeView.animateShow()
            binding.reviewsComposeView.setContent { ReviewComponentContent(reviews, this)() }
        }
    }

    /** Opens the review page of a review card shown above the list. */
    fun openReview(item: BookingReviewPresentationItem) {
        // Public so ReviewListContent can call it; the page opens even when the booking is not in
        // the loaded list, and only the interaction update is skipped then.
        openReviewPage(item.bookingId, item.reviewId)
        findBooking(item.bookingId)?.let { viewModel.updateReviewInteraction(it, ReviewInteraction.CLICKED) }
    }

    /**
     * Private overload for list items, chosen by its BookingEntity parameter; a booking without a
     * review returns before anything opens or is recorded.
     */
    private fun openReview(booking: BookingEntity) {
        val review = booking.review ?: return
        openReviewPage(booking.bookingDetails.bookingId, review.id)
        viewModel.updateReviewInteraction(booking, ReviewInteraction.CLICKED)
    }

    private fun openReviewPage(bookingId: Int, reviewId: String) {
        BrariviaWebViewActivity.launch(
            requireContext(),
            clickOutLinkGenerator.createInAppReviewLink(reviewId).toString(),
            getString(R.string.app_review_how_was_your_stay),
            bookingId,
        )
    }

    /**
     * Walks the last emitted items, skipping section dividers, and returns the first booking whose
     * id matches; null when the list is not loaded.
     */
    private fun findBooking(bookingId: Int): BookingEntity? =
        viewModel.getBookingItems().value?.firstNotNullOfOrNull {
            val booking = when (it) {
                is BookingListItem.Upcoming -> it.booking
                is BookingListItem.Past -> it.booking
                is BookingListItem.Cancelled -> it.booking
                is BookingListItem.SectionDivider -> null
            }
            booking?.takeIf { b -> b.bookingDetails.bookingId == bookingId }
        }

    companion object {
        /** Same request code BookingRootFragment waits for to open the added booking. */
        private const val ADD_BOOKING_REQUEST = 2816

        fun newInstance() = BookingListFragment()
    }
}
