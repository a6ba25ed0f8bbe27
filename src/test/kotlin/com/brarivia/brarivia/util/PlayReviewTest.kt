package com.brarivia.brarivia.util

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.avatar.askForGooglePlayReview
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The review info prefetched for a screen (as LikeOfferHandler does) launches Play's in-app review once. */
@RunWith(RobolectricTestRunner::class)
class PlayReviewTest {
    @Test
    fun prefetchedReviewIsLaunchedOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = PlayReviewProvider(FakeReviewManager(activity))  // Play's own test double for the outside service
        provider.prefetchReviewInfo()
        shadowOf(Looper.getMainLooper()).idle()

        var finished = 0
        activity.askForGooglePlayReview(provider) { finished++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)
        assertNull(activity.askForGooglePlayReview(provider) { finished++ })
    }
}
