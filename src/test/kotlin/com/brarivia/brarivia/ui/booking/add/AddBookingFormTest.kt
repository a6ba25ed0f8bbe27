/*
 * Fills the add-booking form opened from an empty booking deep link, submits it, and waits for
 * AddBookingActivity to finish, which marks the booking as stored. A fresh main activity then
 * refreshes its bookings tab. The test polls the texts of every BookingRootFragment's view until
 * the offer's title appears.
 */
package com.brarivia.brarivia.ui.booking.add

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingRootFragment
import app.deeplink2.DeepLink
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A booking's last name and PIN typed into the add-booking form store the booking, and the bookings tab lists it. */
@RunWith(RobolectricTestRunner::class)
class AddBookingFormTest : BackendTestBase() {
    @Test
    fun lastNameAndPinAddTheBooking() {
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(ApplicationProvider.getApplicationContext(), DeepLink.Booking.Empty)).setup().get()
        // data.json: booking 50003 of Giulia Rossi, code P9HD4W, for offer 100501 "Chalet Stubai".
        add.findViewById<EditText>(R.id.bookingLastNameEditText).setText("Rossi")
        add.findViewById<EditText>(R.id.bookingPinEditText).setText("P9HD4W")
        add.findViewById<View>(R.id.buttonAddBooking).performClick()
        // Finishing is the signal that the booking was added, and the main activity is only built
        // after it.
        idleUntil { add.isFinishing }

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.refreshBookingsTab()
        // A lambda, so each poll reads the fragments and their texts anew rather than a snapshot.
        val list = { main.supportFragmentManager.fragments.filterIsInstance<BookingRootFragment>().flatMap { texts(it.requireView()) } }
        idleUntil { "Chalet Stubai" in list() }
        // The tab's texts are the failure message, showing what it did list.
        assertTrue(list().toString(), "Chalet Stubai" in list())
    }
}
