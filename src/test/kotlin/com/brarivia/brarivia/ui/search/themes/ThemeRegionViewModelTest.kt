/*
 * Wires ThemeRegionViewModel through GetRegionUseCase and RegionRepository to a Retrofit RegionApi
 * aimed at a BackendServer. It then loads a known region, followed by one the server does not
 * have.
 */
package com.brarivia.brarivia.ui.search.themes

import android.app.Application
import android.os.Looper
import api.RegionApi
import app.search.theme.GetRegionUseCase
import app.search.theme.RegionRepository
import backend.BackendServer
import com.brarivia.brarivia.model.RegionData
import com.squareup.moshi.Moshi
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

/** A theme's region screen loads the region (RegionApi GET old/rest/v6/search/region/{id}) from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeRegionViewModelTest {
    /**
     * A server is started for each test instance on a port the system picks, and stop() shuts it
     * down after each test.
     */
    private val server = BackendServer.start(0)
    /**
     * Retrofit requires a base URL that ends in a slash, hence the appended one.
     */
    private val regionApi = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(RegionApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Keeps the value held before loading, then polls until a different object is posted or waitMs
     * passes, idling the main looper with 10 ms sleeps between checks. A failed load posts
     * nothing, so the method returns the old value once the wait runs out.
     */
    private fun ThemeRegionViewModel.loadAndWait(regionId: Int, waitMs: Long = 5_000): RegionData? {
        val before = getRegionDetails().value
        loadRegionDetails(regionId)
        val deadline = System.currentTimeMillis() + waitMs
        while (getRegionDetails().value === before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return getRegionDetails().value
    }

    @Test
    fun regionDetailsComeFromTheBackendAndAFailedLoadKeepsThem() {
        val vm = ThemeRegionViewModel(GetRegionUseCase(RegionRepository(regionApi)))
        // data.json: Tuscany (28101) is a level-2 region holding three offers.
        val tuscany = vm.loadAndWait(28101)!!
        assertEquals(listOf(28101, 2, "Tuscany", 3), listOf(tuscany.id, tuscany.level, tuscany.name, tuscany.countOfOffers))
        // Unknown region: the backend answers 404 and the screen keeps what it shows.
        assertEquals(tuscany, vm.loadAndWait(99_999_999, waitMs = 1_000))
    }
}
