/*
 * Two Robolectric tests drive the offer reviews screen against the LocalBackend rule's server.
 * Each test fetches a real offer through OfferApi and starts ReviewsActivity from a bare host
 * Activity. It then builds the activity from the intent the host recorded. The first test waits
 * for a reviewer's name in the window's texts, then taps translate. The second changes the offer
 * id so the reviews call fails, then checks the view model's Lce state and the loading view.
 * Loading is asynchronous, so every check is preceded by polling through idleUntil.
 */
package com.brarivia.brarivia.ui.details.reviews

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import api.OfferApi
import app.di.LocalBackend
import app.di.idleUntil
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.util.data.Lce
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The reviews screen of an offer lists the offer's reviews, and a translated one shows text. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun reviewsOfOfferAreListed() {
        // Check-in 40 days from today with a 7-night stay keeps both dates in the future whenever
        // the test runs.
        val checkIn = LocalDate.now().plusDays(40)
        val offer = backend.apiRetrofit().create(OfferApi::class.java)  // as NetworkApiModule.provideOffersApi
            .getOffer("100101", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 2 and 0 repeat the values given to getOffer. The remaining extras are left null.
        ReviewsActivity.start(host, offer, null, null, null, 2, 0, null)
        // Robolectric does not launch the activity. nextStartedActivity pops the intent that start
        // recorded on the host, and building ReviewsActivity from it runs the screen with exactly
        // those extras.
        val reviews = Robolectric.buildActivity(ReviewsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // data.json: offer 100101 has reviews by Katrin, Marco and Emily.
        val shown = { texts(reviews.window.decorView) }
        // The result of idleUntil is not used here. The assertion repeats the condition and prints
        // the shown texts as its message when it fails.
        idleUntil { "Emily" in shown() }
        assertTrue(shown().toString(), "Emily" in shown())
        // Translated, Emily's review (newest; no stored translation) keeps its text.
        reviews.findViewById<View>(R.id.translateReviewButton).performClick()
        // Emily's text is already on screen before the click, so waiting for it would pass at
        // once. The button label switching to show_original is what marks the translation as done.
        idleUntil { reviews.getString(R.string.show_original) in shown() }
        assertTrue(shown().toString(), "Plenty of room for three generations, quick drive into Siena." in shown())
    }

    /** Reviews that fail to load leave no loading indicator behind. */
    @Test
    fun failedLoadHidesTheLoadingIndicator() {
        val checkIn = LocalDate.now().plusDays(40)
        // copy keeps every other field of the fetched offer, so only the id differs from the first
        // test.
        val offer = backend.apiRetrofit().create(OfferApi::class.java)
            .getOffer("100101", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet().copy(id = "999999")  // no such offer: the reviews call fails
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReviewsActivity.start(host, offer, null, null, null, 2, 0, null)
        val reviews = Robolectric.buildActivity(ReviewsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The provider is scoped to the reviews activity's ViewModelStore, so the lambda reads the
        // state of the screen's own ReviewsViewModel on each call.
        val state = { ViewModelProvider(reviews)[ReviewsViewModel::class.java].getViewState().value }
        idleUntil { state() is Lce.Error }
        assertTrue(state().toString(), state() is Lce.Error)
        // isShown is false when the view or any ancestor is not visible, so this holds however the
        // error path hides the indicator.
        assertFalse(reviews.findViewById<View>(R.id.reviewsLoadingView).isShown)
    }
}
