package com.brarivia.brarivia.ui.search

import android.os.Looper
import app.storage.AppPrefs
import backend.BackendServer
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: a search started from the search tab shows the results and counts once (the app rating prompt waits for three). */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @Test
    fun aSearchFromTheSearchTabCountsOnce() {
        val activity = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSearchFragment()!!.searchByText("Tuscany", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AppPrefs.getSearchesCount(activity))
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
