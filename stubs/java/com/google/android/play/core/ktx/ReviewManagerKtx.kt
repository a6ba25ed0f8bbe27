// Stand-in for play-core review-ktx (com.google.android.play.core.ktx), not served here, with only the members the app calls; both delegate to the served ReviewManager.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Requests the review flow's info and suspends until Play answers; a failed request throws. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Launches the review flow and suspends until it has finished; a failed launch throws. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}
