/*
 * Adds a booking through its uuid link, then opens the main screen's bookings tab. It waits until
 * the booking's offer name appears among the tab's texts.
 */
package app.booking2

import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.deeplink2.DeepLink
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.texts
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bookings tab lists the bookings kept on the device, e.g. one added by its link, with its offer. */
@RunWith(RobolectricTestRunner::class)
class BookingListTest : BackendTestBase() {
    @Test
    fun addedBookingIsListedWithItsOffer() {
        // data.json: booking 50001 for offer 100101 "Villa Aurora".
        val link = DeepLink.Booking.Uuid("b7e1c2a0-0001-4000-8000-000000000001")
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), link)).setup().get()
        // The add activity finishes once the booking is stored, so the list can be loaded after
        // this.
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        // The refresh makes the tab read the booking added above.
        main.refreshBookingsTab()
        // Collects the texts of every bookings root fragment on each call, so the polling below
        // sees the list as it fills.
        val list = { main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().flatMap { texts(it.requireView()) } }
        idleUntil { "Villa Aurora" in list() }
        // The message lists all texts found, showing what the tab held if the name is absent.
        assertTrue(list().toString(), "Villa Aurora" in list())
    }
}
