package com.brarivia.brarivia

import analytics.model.MarkerType
import analytics3.Analytics
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BackendTestBase
import app.di.idleUntil
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import core.Priority
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tracking.ActionType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import java.time.Duration

/**
 * Opening an offer sends its view, with the offer, in the in-house tracking batch (AnalyticsTracker,
 * old/rest/track/batch) and in the shared analytics events (analytics3 -> DefaultAnalytics, api/analytics/apps/events).
 * AnalyticsTracker keeps the tracker of the process's first start, with that start's backend, as on a device; the
 * other tests start apps against backends of their own in the same JVM, so this test runs in a Robolectric sandbox
 * of its own (the start harness's native graphics, which no other test uses), as a fresh process.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTrackingTest : BackendTestBase() {
    private fun received(kind: String): List<JSONObject> =
        JSONArray(server.received(kind)).let { batch -> (0 until batch.length()).map { batch.getJSONObject(it) } }

    private fun trackedOffers() = received("tracking").mapNotNull {
        it.getJSONObject("holiduanalytics").optJSONObject("transitionInfo")?.optJSONObject("apartmentInfo")?.optString("apartmentId")
    }

    private fun detailEventOffers() = received("analytics").filter { it.optString("eventType") == "apartmentDetail" }
        .map { it.getJSONObject("customEventData").optString("offerId") }

    @Test
    fun openedOfferLandsInBothTrackingBatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java)
            .putExtra("offerId", "100101")  // data.json: offer 100101 "Villa Aurora"
        Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (("100101" !in trackedOffers() || "100101" !in detailEventOffers()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(server.received("tracking"), "100101" in trackedOffers())
        assertTrue(server.received("analytics"), "100101" in detailEventOffers())
    }

    @Test
    fun genericEventCarriesTheLabelOfItsMarker() {
        Analytics.generic(
            SelectionPayload(ScreenSource.BookingDetailsPage, ActionType.Click),
            SelectionEvent(markerType = MarkerType.BookingDetailsBookingID),
            Priority.Immediate,
        )
        fun labels() = received("analytics").mapNotNull { it.optJSONObject("genericData")?.optString("f1") }
        idleUntil { "booking-id" in labels() }
        assertTrue(server.received("analytics"), "booking-id" in labels())
    }
}
