package com.brarivia.brarivia.ui.trip.content

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trips.ParentSheetCallbacks

/** A trip link opens the trip's contents in the trips tab (its view model comes from the app's component). */
@RunWith(RobolectricTestRunner::class)
class TripContentTest {
    @Test
    fun tripLinkOpensTripContents() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel-site.example/trip/tuscany-summer-8fk2")).setPackage(app.packageName)
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val trips = main.supportFragmentManager.fragments.filterIsInstance<ParentSheetCallbacks>().single()
        val content = trips.childFragmentManager.fragments.filterIsInstance<TripContentFragment>().single()
        assertTrue(content.isResumed && content.view != null)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
}
