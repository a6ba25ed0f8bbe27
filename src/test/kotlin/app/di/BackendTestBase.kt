/*
 * Shares one backend replacement across all tests of a class and adds looper and view helpers for
 * screen tests. The server starts before the class's first test and stops after its last.
 * idleUntil drives the main looper in short steps while background work proceeds, texts collects
 * text depth first, and tap checks that a view is on screen before clicking it.
 */
package app.di

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the screen tests: the backend replacement runs for the test class, with the "brarivia.backend" setting
 * pointing the app at it.
 */
open class BackendTestBase {
    companion object {
        /**
         * Assigned in startBackend; being lateinit, it throws if read before that.
         */
        lateinit var server: BackendServer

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

/** Runs the main looper, 50 ms of its clock at a time, until done or the time is up; whether done. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        // Advances the looper's clock by 50 ms, running the tasks due by then; the real sleep
        // gives worker threads wall time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    // Checked once more, so a condition met on the last step still counts.
    return done()
}

/** The texts of the text views in a view's tree. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps a view as a user can: only one laid out inside its window with a size above 0 (performClick fires on any view). */
fun tap(view: View) {
    assertTrue("$view is not on screen", view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
    assertTrue("$view took no tap", view.performClick())
}
