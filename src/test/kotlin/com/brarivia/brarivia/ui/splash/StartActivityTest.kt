/*
 * start launches StartActivity, idles the main looper, and returns the class of whatever it
 * started next. persons reads the backend's person count over HTTP. The first test expects
 * onboarding, then polls until the count rises by one, and expects the main screen on a second
 * start.
 */
package com.brarivia.brarivia.ui.splash

import android.os.Looper
import app.di.BackendTestBase
import app.di.idleUntil
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.onboarding.OnboardingActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first start opens onboarding and syncs the trips user with the backend; the second start skips onboarding.
 * A start reaches the backend's monitoring as an app open, not as an error. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest : BackendTestBase() {
    /**
     * Returns null when nothing was started.
     */
    private fun start(): String? {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /**
     * A blocking call on the test thread; it fails if the body is null.
     */
    private fun persons(): Int = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/backend/status").build())
        .execute().body!!.string()).getInt("persons")

    @Test
    fun firstStartShowsOnboardingAndSecondSkipsIt() {
        val before = persons()
        assertEquals(OnboardingActivity::class.java.name, start())
        val deadline = System.currentTimeMillis() + 10_000
        // Steps the looper in 50 ms increments for up to 10 seconds.
        while (persons() == before && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(before + 1, persons())
        // The second start reuses the state left by the first, so it skips onboarding.
        assertEquals(InstalledBottomBarActivity::class.java.name, start())
    }

    @Test
    fun aStartIsReportedAsAnAppOpenAndNotAsAnError() {
        start()
        assertTrue(server.received("monitoring.performance"), idleUntil { "app_open" in server.received("monitoring.performance") })
        // The result is ignored: the wait just gives a late error report time to arrive before the
        // check below.
        idleUntil(2000) { "app_open" in server.received("monitoring.errors") }
        assertFalse(server.received("monitoring.errors"), "app_open" in server.received("monitoring.errors"))
    }
}
