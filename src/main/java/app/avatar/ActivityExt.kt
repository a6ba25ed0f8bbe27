package app.avatar

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.launchReview
import com.brarivia.brarivia.util.PlayReviewProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Asks for a Google Play In-App Review.
 *
 * @param playReviewProvider Provider for accessing the review manager and pre-fetched review info.
 * @param onComplete A callback that is invoked after the review flow has finished.
 * @return a [Job] that can be used to track the review flow, or null if no review flow was started.
 */
fun FragmentActivity.askForGooglePlayReview(playReviewProvider: PlayReviewProvider?, onComplete: () -> Unit): Job? {
    if (playReviewProvider != null) {
        // The prefetched info is consumed, so a second call returns null and starts no new flow
        // until another prefetch.
        val reviewInfo = playReviewProvider.consumePrefetchedReviewInfo()
        if (reviewInfo != null) {
            // Tied to the activity lifecycle: if the activity is destroyed mid-flow, the job is
            // cancelled and onComplete is not invoked.
            return lifecycleScope.launch {
                Log.d("PlayReviewProvider", "Starting asking for review.")
                playReviewProvider.reviewManager.launchReview(this@askForGooglePlayReview, reviewInfo)
                Log.d("PlayReviewProvider", "Finished asking for review.")
                // Runs only after launchReview returns; onComplete is not called when no provider
                // or review info is present.
                onComplete()
            }
        }
    }
    return null
}
