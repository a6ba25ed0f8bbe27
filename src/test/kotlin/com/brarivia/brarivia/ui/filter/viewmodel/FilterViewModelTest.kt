/*
 * These tests check FilterViewModel against a BackendServer, using the real chain FilterUseCase,
 * FilterListMapper, FilterSearchRepository and a Retrofit SearchApi built with Moshi and RxJava2
 * adapters. Each test builds the view model for a SearchQuery held in its SavedStateHandle. After
 * every action the test calls settle, which pumps the main looper until neither loading nor
 * refreshing is set. AppPrefs must receive its domain, currency and locale sources before the view
 * model is built. The first test toggles an amenity, refreshes and applies it. The second reads
 * the offered regions.
 */
package com.brarivia.brarivia.ui.filter.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.SearchApi
import app.filter.FilterItem
import app.di.NetworkModule
import app.filter.mapping.FilterSelectionMapper
import app.filter2.FilterListMapper
import app.search5.FilterSearchRepository
import app.storage.AppPrefs
import backend.BackendServer
import androidx.test.core.app.ApplicationProvider
import com.brarivia.brarivia.model.SearchQuery
import config.Config as CurrencyConfig
import config.DomainManager
import config.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import usecase.FilterUseCase

/** The filter sheet loads the filters for the search (SearchApi GET old/rest/v6/search/filters), sends the user's choice back and applies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewModelTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own server, which stop
     * shuts down. The base URL is read from the server rather than assumed.
     */
    private val server = BackendServer.start(0)
    /**
     * Retrofit needs a base URL ending in a slash, hence the appended one. Moshi comes from
     * NetworkModule, so JSON is parsed with the app's own adapters.
     */
    private val searchApi = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(NetworkModule().provideMoshi()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(SearchApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * This alternates idling the main looper with 10 ms sleeps, so results posted from background
     * threads reach state. The do-while makes at least one pass even before loading has started.
     * The 5 s deadline ends the wait without failing, and the assertions then report the problem.
     */
    private fun FilterViewModel.settle() {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((state.value.loading || state.value.refreshing) && System.currentTimeMillis() < deadline)
    }

    /**
     * single throws unless exactly one Amenities item exists. The result is null when PETS_ALLOWED
     * is absent, which the later assertEquals against false or true reports as a mismatch.
     */
    private fun FilterViewModel.pets() =
        state.value.filters.filterIsInstance<FilterItem.Amenities>().single().findAmenity("PETS_ALLOWED")?.enabled

    private fun filterViewModelFor(query: SearchQuery): FilterViewModel {
        // As BackwardCompatibleAppSettingsInitializer does at app start (price buckets are formatted in the site's currency).
        val context = ApplicationProvider.getApplicationContext<Application>()
        val domains = DomainManager(context)
        AppPrefs.setDomainSource(domains)
        AppPrefs.setCurrencySource(CurrencyConfig(context, domains))
        AppPrefs.setLocaleSource(LanguageManager(context, domains))
        // The search reaches the view model through SavedStateHandle under the key query, not as a
        // constructor argument.
        return FilterViewModel(FilterUseCase(FilterListMapper(FilterSearchRepository(searchApi), FilterSelectionMapper())),
            SavedStateHandle(mapOf("query" to query)))
    }

    @Test
    fun chosenAmenityIsSentWithTheFilterRequestAndApplied() {
        val vm = filterViewModelFor(SearchQuery().apply { regionIds = "28101" })
        vm.settle()
        // Checking fetchError first separates a failed load from a pets value that is merely not
        // enabled.
        assertNull(vm.state.value.fetchError)
        assertEquals(false, vm.pets())

        // refreshFilters makes a new request that carries the toggled amenity, and settle waits
        // for its answer.
        vm.toggleAmenity("PETS_ALLOWED", "Pets allowed")
        vm.refreshFilters()
        vm.settle()
        // The backend marks the amenity the request carried as enabled.
        assertEquals(true, vm.pets())

        // applyFilters publishes searchCriteria. Its filter amenities must hold exactly the one
        // chosen id, in a list of size one.
        vm.applyFilters()
        vm.settle()
        assertEquals(listOf("PETS_ALLOWED"), vm.searchCriteria.value?.filter?.amenities)
    }

    /** A region search with no region chosen in the sheet still sends its region, so the sheet offers the nearby regions. */
    @Test
    fun regionSearchOffersTheNearbyRegions() {
        val vm = filterViewModelFor(SearchQuery().apply { regionIds = "28101" })  // data.json: Tuscany, beside Lake Garda (28102)
        vm.settle()
        // single fails the test if the sheet has no RegionId item or has several.
        val regions = vm.state.value.filters.filterIsInstance<FilterItem.RegionId>().single().regions
        // The list of ids is the failure message, so a failure shows which regions came back.
        assertTrue(regions.map { it.id }.toString(), regions.any { it.id == "28102" })
    }
}
