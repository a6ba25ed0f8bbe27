package app.booking2

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.booking.payment.BookingQrBottomSheet
import app.deeplink2.DeepLink
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import com.brarivia.brarivia.ui.booking.detail.BookingDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Job 15: a booking opened from the bookings list shows its dates and costs, and its code and QR code on its share sheet. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailTest : BackendTestBase() {
    @Test
    fun bookingOpenedFromListShowsItsDetails() {
        // data.json: booking 50001 "K7Q2XP" for offer 100101 "Villa Aurora".
        val link = DeepLink.Booking.Uuid("b7e1c2a0-0001-4000-8000-000000000001")
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), link)).setup().get()
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.refreshBookingsTab()
        val root = main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().single()
        val list = { root.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { list().childCount > 0 }
        list().getChildAt(0).performClick()
        val detail = { root.childFragmentManager.fragments.filterIsInstance<BookingDetailFragment>().singleOrNull() }
        idleUntil { detail()?.view?.let { "Villa Aurora" in texts(it) } == true }

        // Its dates and its total, then its code on the sheet that shares it.
        val binding = detail()!!.binding
        val checkin = LocalDate.now().plusDays(21).format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH))
        assertEquals(checkin, binding.componentBookingDetailDates.checkInTextView.text.toString())
        assertTrue(binding.componentBookingDetailPayment.paymentTotal.text.matches(Regex("[1-9][\\d.]*,\\d\\d.€")))
        binding.componentBookingDetailReservationInfo.shareBookingDetailsButton.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is BookingQrBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BookingQrBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).toString(), "K7Q2XP" in texts(sheet.requireView()))
        // Its QR code, the image at appDeeplinkQrCodeUrl, in sight.
        val qr = sheet.binding.qrCodeImage
        idleUntil { qr.drawable != null }
        assertTrue("${qr.drawable} ${qr.bottom}", qr.drawable != null && qr.bottom <= sheet.requireView().height)
    }
}
