package com.brarivia.brarivia.ui.booking.review

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.deeplink2.DeepLink
import backend.BackendServer
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 17: after a stay is reviewed, the result screen shows the review the backend keeps for the stored booking. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewResultTest {
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun submittedReviewOfStoredBookingIsShown() {
        // data.json: booking 50002 with its submitted review rated 4.5.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val add = Robolectric.buildActivity(AddBookingActivity::class.java,
            AddBookingActivity.createIntent(context, DeepLink.Booking.Uuid("b7e1c2a0-0002-4000-8000-000000000002"))).setup().get()
        idleUntil { add.isFinishing }

        InAppReviewResultActivity.start(add, 50002)
        val result = Robolectric.buildActivity(InAppReviewResultActivity::class.java,
            shadowOf(add).nextStartedActivity).setup().get()
        val state = ViewModelProvider(result)[BookingReviewResultViewModel::class.java].state
        idleUntil { !state.value.loading }
        assertEquals(null, state.value.fetchError)
        assertEquals(4.5f, state.value.reviewValue)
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
