/*
 * Hosts the bookings tab as a container that swaps a booking list and booking detail screens
 * inside its own child fragment manager. showFragment commits each screen into rootFrameLayout and
 * records it in fragmentStack. handleBackNavigation, shouldSkipTracking and showBookingList pop
 * the back stack and that record together, so any new navigation path must keep the two in step.
 * The list is created or recovered in onCreate and shown once from onCreateView; detail screens
 * come from public calls or from an activity result that carries a BookingEntity.
 */
package app.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.booking2.BookingListFragment
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.ui.BaseFragment
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.booking.detail.BookingDetailFragment
import java.util.Stack

class BookingRootFragment : BaseFragment() {

    /**
     * Records the screens pushed through showFragment, newest on top. It is not saved, so after
     * recreation it starts empty while the child manager restores its own back stack.
     */
    private val fragmentStack = Stack<Fragment>()
    private var bookingListFragment: BookingListFragment? = null

    override fun getScreenName() = null

    /**
     * Replaces rootFrameLayout with the fragment when it is not yet added, and shows it when it is
     * hidden. A fragment that is already added but neither hidden nor visible gets no transaction,
     * so nothing changes.
     */
    private fun showFragment(fragment: Fragment, tag: String?) {
        if (fragment.isVisible) return

        // takeUnless yields null for an added fragment, so the replace chain is skipped.
        var transaction = childFragmentManager.takeUnless { fragment.isAdded }
            ?.beginTransaction()
            ?.replace(R.id.rootFrameLayout, fragment, tag)

        if (fragment.isHidden) {
            transaction = (transaction ?: childFragmentManager.beginTransaction()).show(fragment)
        }

        transaction?.let {
            // With a null tag the change stays off the back stack, so back navigation cannot undo
            // it.
            tag?.let { name -> it.addToBackStack(name) }
            it.setReorderingAllowed(true)
            it.commit()
            // Runs the commit now, so the fragment is attached before it is pushed and before
            // callers continue.
            childFragmentManager.executePendingTransactions()
            fragmentStack.push(fragment)
        }
    }

    /**
     * The list is the first back stack entry, so a count above one means a detail screen is on
     * top. At the root, up navigation goes to the activity, falling back to its back press.
     */
    private fun handleBackNavigation() {
        if (childFragmentManager.backStackEntryCount > 1) {
            // A null name with flags 0 pops only the top entry, synchronously.
            childFragmentManager.popBackStackImmediate(null, 0)
            if (!fragmentStack.isEmpty()) fragmentStack.pop()
        } else {
            activity?.let {
                if (!it.onNavigateUp()) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        with(childFragmentManager) {
            // After recreation the child manager has already restored the list under its tag, so
            // reusing it avoids a duplicate.
            if (savedInstanceState != null) {
                bookingListFragment = findFragmentByTag(BOOKING_LIST_TAG) as BookingListFragment?
            }
            if (bookingListFragment == null) bookingListFragment = BookingListFragment.newInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_booking_root, container, false)

        // On restore, the child manager reattaches fragments itself, and a non-empty stack means
        // the list was already shown.
        if (savedInstanceState == null && fragmentStack.isEmpty()) {
            showFragment(bookingListFragment!!, BOOKING_LIST_TAG)
        }

        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the change to the top screen so it can react to this container being hidden or
        // shown.
        if (!fragmentStack.isEmpty()) {
            fragmentStack.peek().onHiddenChanged(hidden)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleBackNavigation()
                return true
            }

            else -> return false
        }
    }

    /**
     * Returns true only when a nested detail screen was popped.
     */
    override fun shouldSkipTracking(): Boolean {
        (activity as BottomBarActivity?) ?: return false
        // Unlike handleBackNavigation, this pops on the next frame; the stack is popped only when
        // something was nested.
        val isAnyNested = childFragmentManager.backStackEntryCount > 1
        if (isAnyNested) childFragmentManager.popBackStack()
        if (isAnyNested && !fragmentStack.isEmpty()) fragmentStack.pop()
        return isAnyNested
    }

    override fun trackVisibility(isFragmentVisible: Boolean) {
        super.trackVisibility(isFragmentVisible)
        if (isFragmentVisible) {
            (activity as? BottomBarActivity)?.selectBottomTab(BottomBarActivity.BottomTab.BOOKINGS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code opens details; missing data or a missing
        // extra does nothing.
        if (requestCode == NAVIGATE_TO_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {
            val bookingEntity = data?.getParcelableExtra<BookingEntity>(EXTRA_BOOKING_LIST_RESULT)
            bookingEntity?.let { showBookingDetails(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun isTrackingAllowed() = false

    /**
     * Pops every entry above the list entry (flags 0 keeps the list itself), then trims
     * fragmentStack to match. For example, [list, detailA, detailB] loses detailB and detailA.
     * Nothing happens if the list tag is not on the back stack.
     */
    fun showBookingList() {
        if (childFragmentManager.popBackStackImmediate(BOOKING_LIST_TAG, 0)) {
            // The size check keeps at least one entry, even when the list instance is not in the
            // stack.
            while (fragmentStack.size > 1 && fragmentStack.peek() !== bookingListFragment) fragmentStack.pop()
        }
    }

    /**
     * Each call creates a new detail fragment, so repeated calls stack several detail screens
     * under one tag.
     */
    fun showBookingDetails(bookingId: Int) {
        if (!isAdded) return
        showFragment(BookingDetailFragment.newInstance(bookingId), BOOKING_DETAILS_TAG)
    }

    fun showBookingDetails(booking: BookingEntity) {
        if (!isAdded) return
        showFragment(BookingDetailFragment.newInstance(booking.bookingDetails.bookingId), BOOKING_DETAILS_TAG)
    }

    companion object {
        private const val BOOKING_DETAILS_TAG = "booking_details"
        private const val BOOKING_LIST_TAG = "booking_list"
        private const val NAVIGATE_TO_DETAILS_REQUEST = 2816
        private const val EXTRA_BOOKING_LIST_RESULT = "booking_result"

        fun newInstance() = BookingRootFragment()
    }
}
