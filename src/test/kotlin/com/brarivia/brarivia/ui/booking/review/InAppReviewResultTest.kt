/*
 * Opens InAppReviewResultActivity and reads its BookingReviewResultViewModel until loading ends.
 * The first test stores the booking by running AddBookingActivity with its UUID deep link. It then
 * launches the result screen through InAppReviewResultActivity.start and the intent that call
 * fired. The second test builds the intent by hand for a booking never stored and expects an
 * error.
 */
package com.brarivia.brarivia.ui.booking.review

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.deeplink2.DeepLink
import app.di.BackendTestBase
import app.di.idleUntil
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a stay is reviewed, the result screen shows the review the backend keeps for the stored booking. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewResultTest : BackendTestBase() {
    @Test
    fun submittedReviewOfStoredBookingIsShown() {
        // data.json: booking 50002 with its submitted review rated 4.5.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(context, DeepLink.Booking.Uuid("b7e1c2a0-0002-4000-8000-000000000002"))).setup().get()
        // The booking must be stored before the result screen loads; the second test shows an
        // unstored booking ends in an error.
        idleUntil { add.isFinishing }

        // start only fires the intent, and Robolectric records it; the next line builds the
        // activity from that intent.
        InAppReviewResultActivity.start(add, 50002)
        val result = Robolectric.buildActivity(InAppReviewResultActivity::class.java,
            shadowOf(add).nextStartedActivity).setup().get()
        // ViewModelProvider on the activity returns the view model instance the activity itself
        // uses, so this state is the screen's.
        val state = ViewModelProvider(result)[BookingReviewResultViewModel::class.java].state
        idleUntil { !state.value.loading }
        assertEquals(null, state.value.fetchError)
        assertEquals(4.5f, state.value.reviewValue)
    }

    /** A booking that is not stored ends the loading with an error (the spinner stayed for ever). */
    @Test
    fun reviewOfABookingNotStoredShowsAnError() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // data.json's booking 50002, never added here; the extra InAppReviewResultActivity.start sets.
        val result = Robolectric.buildActivity(InAppReviewResultActivity::class.java,
            Intent(context, InAppReviewResultActivity::class.java).putExtra("KEY_BOOKING_ID", 50002)).setup().get()
        val state = ViewModelProvider(result)[BookingReviewResultViewModel::class.java].state
        idleUntil { !state.value.loading }
        // Loading is checked again here because the wait's own result is not asserted.
        assertEquals(false, state.value.loading)
        assertTrue(state.value.fetchError != null)
    }
}
