package com.brarivia.brarivia.ui.booking.add

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.deeplink2.DeepLink
import backend.BackendServer
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 14: a booking's last name and PIN typed into the add-booking form store the booking, and the bookings tab lists it. */
@RunWith(RobolectricTestRunner::class)
class AddBookingFormTest {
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
    fun lastNameAndPinAddTheBooking() {
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), DeepLink.Booking.Empty)).setup().get()
        // data.json: booking 50003 of Giulia Rossi, code P9HD4W, for offer 100501 "Chalet Stubai".
        add.findViewById<EditText>(R.id.bookingLastNameEditText).setText("Rossi")
        add.findViewById<EditText>(R.id.bookingPinEditText).setText("P9HD4W")
        add.findViewById<View>(R.id.buttonAddBooking).performClick()
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.refreshBookingsTab()
        val list = { main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().flatMap { texts(it.requireView()) } }
        idleUntil { "Chalet Stubai" in list() }
        assertTrue(list().toString(), "Chalet Stubai" in list())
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
