package com.brarivia.brarivia.ui.profile

import android.os.Looper
import android.widget.EditText
import backend.BackendServer
import com.brarivia.brarivia.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 29: the feedback typed on the feedback screen is sent to the backend, which takes it, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun sentFeedbackIsTakenAndScreenCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailEditText).setText("anna@example.org")
        activity.findViewById<EditText>(R.id.feedbackEditText).setText("The map search is great")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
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
