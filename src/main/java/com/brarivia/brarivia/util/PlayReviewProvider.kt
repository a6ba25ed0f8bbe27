/*
 * Fetches Play in-app review info ahead of time in the ViewModel's coroutine scope and hands the
 * result out once. prefetchReviewInfo must run before consumePrefetchedReviewInfo can return
 * anything.
 */
package com.brarivia.brarivia.util

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.ktx.requestReview
import app.storage.AppPrefs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PlayReviewProvider(val reviewManager: ReviewManager) : ViewModel() {
  private var reviewInfoDeferred: Deferred<ReviewInfo>? = null

  fun consumePrefetchedReviewInfo(): ReviewInfo? {
    Log.d("PlayReviewProvider", "Get review info request.")
    val deferred = reviewInfoDeferred

    // A job that failed also counts as cancelled, so only a successful fetch is returned;
    // otherwise the result is null and the stored fetch is kept.
    return if (deferred?.isCompleted == true && deferred.isCancelled.not()) {
      val reviewInfo = deferred.getCompleted()
      Log.d("PlayReviewProvider", "Review info prefetched. $reviewInfo")
      // Cleared so the same ReviewInfo is not handed out twice.
      reviewInfoDeferred = null
      reviewInfo
    } else {
      null
    }
  }

  fun prefetchReviewInfo() {
    Log.d("PlayReviewProvider", "Review info prefetch requested.")
    // Replaces any earlier fetch without cancelling it.
    reviewInfoDeferred = viewModelScope.async { reviewManager.requestReview() }
  }

  companion object {
    /**
     * Needs more than one session and more than two likes, e.g. 2 sessions and 3 likes passes, 1
     * session never does.
     */
    fun shouldRequestReview(context: Context) =
      AppPrefs.getSessions(context) > 1 && AppPrefs.getTotalLikeCount(context) > 2
  }
}
