package app.booking2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.deeplink2.DeepLink
import backend.BackendServer
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 13: the bookings tab lists the bookings kept on the device, e.g. one added by its link, with its offer. */
@RunWith(RobolectricTestRunner::class)
class BookingListTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun addedBookingIsListedWithItsOffer() {
        // data.json: booking 50001 for offer 100101 "Villa Aurora".
        val link = DeepLink.Booking.Uuid("b7e1c2a0-0001-4000-8000-000000000001")
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), link)).setup().get()
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.refreshBookingsTab()
        val list = { main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().flatMap { texts(it.requireView()) } }
        idleUntil { "Villa Aurora" in list() }
        assertTrue(list().toString(), "Villa Aurora" in list())
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("brarivia.backend")
            server.stop()
        }
    }
}
