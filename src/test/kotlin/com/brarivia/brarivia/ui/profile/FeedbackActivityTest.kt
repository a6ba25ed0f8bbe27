/*
 * Drives the feedback screen end to end against the backend that BackendTestBase provides: it
 * fills the e-mail and feedback fields, clicks send, then polls until the activity is finishing.
 */
package com.brarivia.brarivia.ui.profile

import android.os.Looper
import android.widget.EditText
import app.di.BackendTestBase
import com.brarivia.brarivia.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The feedback typed on the feedback screen is sent to the backend, which takes it, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest : BackendTestBase() {
    @Test
    fun sentFeedbackIsTakenAndScreenCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailEditText).setText("anna@example.org")
        activity.findViewById<EditText>(R.id.feedbackEditText).setText("The map search is great")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()
        // The send is answered off the main thread, so the loop alternates 50 ms main-looper idles
        // with real 10 ms sleeps for up to ten seconds. If the screen never starts finishing, the
        // assertion after the loop fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
    }
}
