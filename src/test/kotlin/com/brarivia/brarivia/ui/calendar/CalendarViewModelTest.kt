/*
 * Runs CalendarViewModel against a local backend server over a real Retrofit OfferApi, with Moshi
 * reading dates as RFC 3339. Each test sets the selected dates as a screen would, then loads an
 * offer's availability and waits for it. It then clicks days relative to today and checks each
 * DayClickResult and the stored selection. The server starts with each test instance and stops
 * after each test.
 */
package com.brarivia.brarivia.ui.calendar

import android.app.Application
import android.os.Looper
import api.OfferApi
import app.extensions.DateHelper
import backend.BackendServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.time.LocalDate
import java.util.Date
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

/** The offer calendar loads availability (OfferApi GET search/v1/offers/{id}/availability) and checks the picked stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelTest {
    /**
     * Port 0 lets the server take any free port, and baseUrl then gives the real one.
     */
    private val server = BackendServer.start(0)
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()  // the Date part of NetworkModule.provideMoshi
    private val offerApi = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(OfferApi::class.java)
    /**
     * Days are built relative to this date, so the checks hold whatever day the test runs.
     */
    private val today = LocalDate.now()

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 5_000 ms. Idling the main looper lets a response posted from the network
     * thread reach the LiveData, and the 10 ms sleep gives the request time between polls. On
     * timeout it returns silently, leaving the later assertions to fail.
     */
    private fun CalendarViewModel.loadAvailabilityOf(offerId: String) {
        loadAvailability(offerId)
        val deadline = System.currentTimeMillis() + 5_000
        while (getAvailabilityLiveData().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun staysMustKeepTheMinimumAndAvoidBookedDays() {
        val vm = CalendarViewModel(offerApi)
        vm.setSelectedDates(null, null)  // as OfferCalendarFragment does for a search without dates
        // data.json: offer 100102 has a minimum stay of 2 nights and is blocked from day +40 to +47.
        vm.loadAvailabilityOf("100102")

        assertEquals(DayClickResult.NotAvailable, vm.onDateClicked(today.minusDays(1)))
        assertEquals(DayClickResult.Valid, vm.onDateClicked(today.plusDays(10)))
        // With check-in at +10, a checkout at +11 is one night, under the two-night minimum, so
        // the result carries 2.
        assertEquals(DayClickResult.ErrorNotValidCheckout(2), vm.onDateClicked(today.plusDays(11)))
        // +13 gives three nights, and the selection becomes the pair +10 to +13.
        assertEquals(DayClickResult.Valid, vm.onDateClicked(today.plusDays(13)))
        assertEquals(SelectedDates(today.plusDays(10), today.plusDays(13)), vm.getSelectedDatesLiveData().value)
        // A booked day can be neither check-in nor checkout.
        assertEquals(DayClickResult.ToolTipNotAvailable, vm.onDateClicked(today.plusDays(43)))
    }

    /** With no selection stored yet (the offer page passed a check-in without a checkout), a first click picks the check-in. */
    @Test
    fun firstClickPicksTheCheckInWithNoSelectionStored() {
        val vm = CalendarViewModel(offerApi)
        // Without a checkout the pair is incomplete, so the view model keeps no selection and the
        // next click starts a new one.
        vm.setSelectedDates(DateHelper.toDate(today.plusDays(10)), null)  // not a whole pair, so nothing is stored
        vm.loadAvailabilityOf("100102")

        assertEquals(DayClickResult.Valid, vm.onDateClicked(today.plusDays(10)))
        // The expected selection holds only the check-in.
        assertEquals(SelectedDates(today.plusDays(10)), vm.getSelectedDatesLiveData().value)
    }
}
