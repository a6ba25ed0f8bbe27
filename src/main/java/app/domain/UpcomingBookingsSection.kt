/*
 * Renders the upcoming-bookings card in Compose and routes each item tap by its feed item type. A
 * booking tap notifies the home fragment's listener, when one is set, with the booking id and logs
 * a generic selection event that carries the item's index. A review tap builds an in-app review
 * link, opens it in the web view activity under the stay-review title string and records a review
 * click.
 */
package app.domain

import androidx.compose.runtime.Composable
import analytics3.Analytics
import app.feed.FeedItem
import app.theme.Card
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import ui.home.bookings.AllAboutYourBookingComponent

class UpcomingBookingsSection(private val items: List<FeedItem>, private val home: HomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderUpcomingBookings()
    }

    @Composable
    fun renderUpcomingBookings() {
        Card {
            AllAboutYourBookingComponent(
                bookings = items,
                onClick = { item, index ->
                    when (item) {
                        is FeedItem.UpcomingBookingItem -> {
                            // The listener call is skipped when listener is null, but the
                            // analytics event below is still sent.
                            home.listener?.onBookingClicked(item.bookingId)
                            Analytics.generic(
                                SelectionPayload(ScreenSource.Home, ActionType.Click),
                                SelectionEvent(
                                    markerType = MarkerType.UpcomingBooking,
                                    index = index,
                                ),
                            )
                        }

                        is FeedItem.ReviewItem -> {
                            val url = home.clickOutLinkGenerator.createInAppReviewLink(item.reviewId).toString()
                            val title = home.getString(R.string.app_review_how_was_your_stay)
                            BrariviaWebViewActivity.launch(home.requireContext(), url, title, item.bookingId)
                            // Tracks the list index as a string, not the review id.
                            home.trackHomeClick(ActionType.Click, MarkerType.Review, index.toString())
                        }
                    }
                },

                )
        }

    }

}
