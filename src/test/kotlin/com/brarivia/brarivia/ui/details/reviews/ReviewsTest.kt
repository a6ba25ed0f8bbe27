package com.brarivia.brarivia.ui.details.reviews

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api.OfferApi
import app.di.LocalBackend
import app.di.idleUntil
import app.di.tap
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.util.data.Lce
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The reviews screen of an offer lists the offer's reviews, and a translated one shows text. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    @get:Rule val backend = LocalBackend()

    /** Opens the reviews screen of offer 100101, as its offer page does, with the offer as [edit] leaves it. */
    private fun openReviews(edit: (Offer) -> Offer = { it }): ReviewsActivity {
        val checkIn = LocalDate.now().plusDays(40)
        val offer = backend.apiRetrofit().create(OfferApi::class.java)  // as NetworkApiModule.provideOffersApi
            .getOffer("100101", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReviewsActivity.start(host, edit(offer), null, null, null, 2, 0, null)
        return Robolectric.buildActivity(ReviewsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun reviewsOfOfferAreListed() {
        val reviews = openReviews()
        // data.json: offer 100101 has reviews by Katrin, Marco and Emily.
        val shown = { texts(reviews.window.decorView) }
        idleUntil { "Emily" in shown() }
        assertTrue(shown().toString(), "Emily" in shown())
        // Translated, Emily's review (newest; no stored translation) keeps its text.
        reviews.findViewById<View>(R.id.translateReviewButton).performClick()
        idleUntil { reviews.getString(R.string.show_original) in shown() }
        assertTrue(shown().toString(), "Plenty of room for three generations, quick drive into Siena." in shown())
    }

    /** Reviews that fail to load leave no loading indicator behind. */
    @Test
    fun failedLoadHidesTheLoadingIndicator() {
        val reviews = openReviews { it.copy(id = "999999") }  // no such offer: the reviews call fails
        val state = { ViewModelProvider(reviews)[ReviewsViewModel::class.java].getViewState().value }
        idleUntil { state() is Lce.Error }
        assertTrue(state().toString(), state() is Lce.Error)
        assertFalse(reviews.findViewById<View>(R.id.reviewsLoadingView).isShown)
    }

    /** A translation that fails stops the review's spinner and leaves the review untranslated. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun failedTranslationStopsTheSpinner() {
        val reviews = openReviews()
        val list = reviews.findViewById<ViewGroup>(R.id.recyclerViewReviews)
        idleUntil { "Marco" in texts(list) }
        // Marco's review is in Italian, so it offers a translation.
        val marco = { (0 until list.childCount).map(list::getChildAt).first { "Marco" in texts(it) } }
        val spinning = { marco().findViewById<View>(R.id.translateReviewProgressBar).isShown }
        val status = { ViewModelProvider(reviews)[ReviewsViewModel::class.java].getTranslationStatus().value }
        backend.server.stop()  // the backend is gone: the translation call fails
        tap(marco().findViewById(R.id.translateReviewButton))
        idleUntil { status() is Lce.Error && !spinning() }
        assertTrue(status().toString(), status() is Lce.Error)
        assertFalse(spinning())
        assertTrue(texts(marco()).toString(), reviews.getString(R.string.translate_this_review) in texts(marco()))
    }
}
