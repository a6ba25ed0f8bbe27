/*
 * Shows the review result for a booking id passed as an intent extra by start(). onCreate asks the
 * view model to fetch the review and renders ReviewResultScreen inside Card, whose close action
 * calls onBackPressed. If the intent has no extras, the activity finishes. Every onResume reports
 * a Show event to both Analytics and AnalyticsTracker.
 */
package com.brarivia.brarivia.ui.booking.review

import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.brarivia.brarivia.AnalyticsTracker
import app.theme.Card
import analytics3.Analytics
import com.brarivia.brarivia.ui.HiltActivity

class InAppReviewResultActivity : HiltActivity() {

    /**
     * The component must be a ReviewInjector; any other type makes the cast throw.
     */
    override fun inject(component: Any) = (component as ReviewInjector).injectActivity(this)

    private val viewModel: BookingReviewResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again when the activity is recreated, and the retained view model then starts
        // a second fetch.
        setContent {
            val extras = intent.extras
            if (extras != null) {
                // If extras exist but lack the key, getInt returns 0 and that id is fetched.
                val bookingId = extras.getInt(KEY_BOOKING_ID)
                viewModel.fetchReview(bookingId)
            } else {
                // finish() does not stop this pass, so the Card below is still composed once.
                finish()
            }
            Card {
                ReviewResultScreen { onBackPressed() }
            }
        }
    }

    override fun getScreenName() = null

    override fun onResume() {
        super.onResume()
        trackScreenEvent(ActionType.Show)
    }

    /**
     * The markerType argument is sent as referencedId in the Analytics event and as the last
     * argument to AnalyticsTracker. Both sinks receive the same screen and action names.
     */
    private fun trackScreenEvent(actionType: ActionType, marker: MarkerType? = null, markerType: String? = null) {
        val screen = ScreenSource.BookingReviewSuccess
        Analytics.generic(
            SelectionPayload(screen, actionType),
            SelectionEvent(markerType = marker, referencedId = markerType),
        )
        AnalyticsTracker.trackLoginEvent(
            screen.name,
            actionType.name,
            marker?.name,
            markerType,
        )
    }

    companion object {
        private const val KEY_BOOKING_ID = "KEY_BOOKING_ID"

        fun start(context: Context, bookingId: Int) {
            val intent = Intent(context, InAppReviewResultActivity::class.java)
            intent.putExtra(KEY_BOOKING_ID, bookingId)
            context.startActivity(intent)
        }
    }
}
