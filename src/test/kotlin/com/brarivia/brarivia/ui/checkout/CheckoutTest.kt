/*
 * Opens CheckoutActivityV2 on the backend's checkout page for an offer and plays out a booking
 * made there. The test books directly through the backend's checkout endpoint, then hands the
 * WebView client a navigation to the new booking's page. The activity answers by starting
 * AddBookingActivity for a result. That activity runs to its finish, and its result is returned to
 * the checkout activity, which must then show its success layout.
 */
package com.brarivia.brarivia.ui.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di.BackendTestBase
import app.di.idleUntil
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The checkout page of an offer is opened, and the booking it makes comes back to the app as a success. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : BackendTestBase() {
    @Test
    fun bookingMadeOnCheckoutPageIsAddedAsSuccess() {
        val url = server.baseUrl() + "/c/100101"  // data.json: offer 100101 "Villa Aurora"
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckoutActivityV2::class.java)
            .putExtra("uri", url).putExtra("BUNDLE_KEY_OFFER_ID", "100101")
        val checkout = Robolectric.buildActivity(CheckoutActivityV2::class.java, intent).setup().get()
        val web = checkout.findViewById<WebView>(R.id.webview)
        // Waits until the WebView has been asked to load the page URL from the extra.
        idleUntil { shadowOf(web).lastLoadedUrl == url }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.checkoutSuccessLayout).visibility)  // no booking yet

        // The page books with the backend's checkout stand-in, then moves on to the booking's page.
        val ci = LocalDate.now().plusDays(60)
        val body = JSONObject().put("offerId", "100101").put("checkin", ci.toString()).put("checkout", ci.plusDays(7).toString())
            .put("adults", 2).put("lastName", "Keller").put("email", "eva.keller@example.org").toString()
        val booked = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/old/rest/v6/checkout/bookings")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // The backend's answer carries the new booking's UUID, from which the booking page path is
        // built.
        val uuid = JSONObject(booked).getString("uuid")
        // Shaped as the main-frame GET that a navigation produces, with no gesture and no
        // redirect.
        val page = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.baseUrl() + "/bookings/" + uuid)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calling the client directly is how the test makes the page move on; its return value is
        // not checked.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, page)

        // The checkout activity reacts by starting AddBookingActivity for a result, and that
        // start's intent is taken here.
        val started = shadowOf(checkout).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddBookingActivity::class.java, started.intent).setup().get()
        idleUntil { add.isFinishing }
        // Hands back the add activity's result code and intent as the platform would. This is what
        // makes the success layout visible.
        shadowOf(checkout).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.checkoutSuccessLayout).visibility)
    }
}
