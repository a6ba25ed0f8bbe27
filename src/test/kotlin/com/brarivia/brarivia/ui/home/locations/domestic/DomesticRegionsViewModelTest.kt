/*
 * This test checks that DomesticRegionsViewModel, given a RegionApi over a BackendServer and a
 * DomainManager set to Italy, publishes Italy as its region and lists its regions by offer count.
 * The test makes no load call itself. It pumps the main looper until the regions list is non-empty
 * or 5 s pass, then asserts on the last state.
 */
package com.brarivia.brarivia.ui.home.locations.domestic

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.RegionApi
import backend.BackendServer
import com.squareup.moshi.Moshi
import config.CalendarSelection
import config.DomainManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The home screen's domestic regions follow the website's country (RegionApi region + predicted-regions) from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomesticRegionsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance per test method, so each test gets its own server, which stop
     * shuts down.
     */
    private val server = BackendServer.start(0)
    /**
     * A plain Moshi with no added adapters parses the region responses here.
     */
    private val regionApi = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(RegionApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun italianWebsiteShowsItalyAndItsRegionsWithOffersMostFirst() {
        val domains = DomainManager(context)
        // The domain is saved before the view model is built, so its very first request already
        // targets the Italian website.
        domains.saveDomain(CalendarSelection.Italy)
        val vm = DomesticRegionsViewModel(regionApi, domains)
        val deadline = System.currentTimeMillis() + 5_000
        // isNullOrEmpty covers both a missing state and a state whose regions have not arrived
        // yet.
        while (vm.getState().value?.domesticRegions.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! fails the test if no state was posted before the deadline.
        val state = vm.getState().value!!
        assertEquals("Italy", state.region?.name)
        // data.json: Tuscany holds three offers, Lake Garda two.
        assertEquals(listOf("Tuscany", "Lake Garda"), state.domesticRegions.map { it.name })
    }
}
