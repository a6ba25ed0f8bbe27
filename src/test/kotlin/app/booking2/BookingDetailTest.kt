/*
 * Opens a booking end to end on a phone-sized screen with the backend base class. It first adds
 * the booking by its uuid link, then opens it from the bookings tab. It checks the dates and
 * total, the share sheet's code and QR image, and that cancel starts the cancellation activity,
 * which loads the booking's cancel page. Lambdas re-query fragments each time because they appear
 * only after taps.
 */
package app.booking2

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.booking.payment.BookingQrBottomSheet
import app.deeplink2.DeepLink
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.tap
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import com.brarivia.brarivia.ui.booking.cancellation.BookingCancellationActivity
import com.brarivia.brarivia.ui.booking.detail.BookingDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A booking opened from the bookings list shows its dates and costs, and its code and QR code on its share sheet;
 * on a phone its details scroll down to the share (QR) and cancel buttons, and cancel opens the cancellation page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookingDetailTest : BackendTestBase() {
    /** Scrolls the details as a swipe up would (app bar collapsed, the view brought into the window), then taps it. */
    private fun scrollToAndTap(detail: BookingDetailFragment, view: View) {
        // Collapsing without animation at once gives the scroll area its full height before
        // scrolling.
        detail.binding.bookingDetailsAppBar.setExpanded(false, false)
        // With immediate set to true, the parents scroll the view into sight without animating.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // getGlobalVisibleRect is true once any part of the view is on screen, and only then is
        // the tap made.
        idleUntil { view.getGlobalVisibleRect(Rect()) }
        tap(view)
    }

    @Test
    fun bookingOpenedFromListShowsItsDetails() {
        // data.json: booking 50001 "K7Q2XP" for offer 100101 "Villa Aurora".
        val link = DeepLink.Booking.Uuid("b7e1c2a0-0001-4000-8000-000000000001")
        // Adding the booking through its link stores it on the device. The activity finishing
        // marks that as done.
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), link)).setup().get()
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        // Refreshing makes the tab load the booking stored just before.
        main.refreshBookingsTab()
        val root = main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().single()
        val list = { root.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { list().childCount > 0 }
        tap(list().getChildAt(0))
        val detail = { root.childFragmentManager.fragments.filterIsInstance<BookingDetailFragment>().singleOrNull() }
        // Waits until the detail fragment exists and its view shows the offer name, so the binding
        // below is filled.
        idleUntil { detail()?.view?.let { "Villa Aurora" in texts(it) } == true }

        // Its dates and its total, then its code on the sheet that shares it.
        val binding = detail()!!.binding
        // The fixture's check-in is 21 days from today, shown as for example "05 Mar, 2030".
        val checkin = LocalDate.now().plusDays(21).format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH))
        assertEquals(checkin, binding.componentBookingDetailDates.checkInTextView.text.toString())
        // The total starts with a nonzero digit and may have thousands dots, then a comma with two
        // decimals, any one character and the euro sign. "1.234,50 €" matches.
        assertTrue(binding.componentBookingDetailPayment.paymentTotal.text.matches(Regex("[1-9][\\d.]*,\\d\\d.€")))
        scrollToAndTap(detail()!!, binding.componentBookingDetailReservationInfo.shareBookingDetailsButton)
        // The sheet is shown by the activity's fragment manager, not as a child of the detail
        // fragment.
        idleUntil { main.supportFragmentManager.fragments.any { it is BookingQrBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BookingQrBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).toString(), "K7Q2XP" in texts(sheet.requireView()))
        // Its QR code, the image at appDeeplinkQrCodeUrl, in sight.
        val qr = sheet.binding.qrCodeImage
        idleUntil { qr.drawable != null }
        // Checks that the image has loaded and its bottom edge lies inside the sheet, so the code
        // is fully shown.
        assertTrue("${qr.drawable} ${qr.bottom}", qr.drawable != null && qr.bottom <= sheet.requireView().height)
        // Dismissing the sheet keeps it from covering the cancel button below.
        sheet.dismiss()

        // Further down, cancel opens the booking's cancellation page.
        scrollToAndTap(detail()!!, binding.componentBookingDetailSupport.cancelBookingButton)
        // The cancel button starts its activity for a result. Robolectric records it but does not
        // launch it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(BookingCancellationActivity::class.java.name, started.intent.component?.className)
        // The activity is built by hand from the recorded intent.
        val cancellation = Robolectric.buildActivity(BookingCancellationActivity::class.java, started.intent).setup().get()
        val page = cancellation.findViewById<WebView>(R.id.webview)
        idleUntil { shadowOf(page).lastLoadedUrl != null }
        // Its page, in the refresh layout below the toolbar (Robolectric lays a WebView itself out at 0x0).
        val url = shadowOf(page).lastLoadedUrl.orEmpty()
        // The URL must name the booking's uuid followed by "/cancel".
        assertTrue(url, "b7e1c2a0-0001-4000-8000-000000000001/cancel" in url && (page.parent as View).height > 0)
    }
}
