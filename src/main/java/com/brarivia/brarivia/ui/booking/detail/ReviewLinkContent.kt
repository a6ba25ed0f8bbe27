/*
 * Composable content object that renders a PendingReviewComponent whose button leads to the review
 * for this booking. The click handler reads the booking id and the link generator from the
 * fragment. It builds the in-app review URL from the review entity's id and launches the WebView
 * activity with that URL and a localized title. It then records a click event and a transition
 * from the reservation page to the review page.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.compose.runtime.Composable
import analytics3.Analytics
import analytics3.AnalyticsRequestFactory as SearchQueryMapper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import app.booking.cancellation.PendingReviewComponent
import tracking.ActionType
import analytics.model.MarkerType
import analytics.model.PageType
import analytics.model.TransitionEventData
import analytics.model.TransitionSource as SearchSource

/**
 * Prompt to leave a review; its button opens the review page in the in-app WebView
 * and tracks the click.
 */
internal class ReviewLinkContent(
    private val fragment: BookingDetailFragment,
    private val entity: BookingEntity.ReviewEntity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PendingReviewComponent(
            buttonAction = {
                val bookingId = fragment.bookingId
                val url = fragment.clickOutLinkGenerator.createInAppReviewLink(entity.id).toString()
                if (bookingId != null) {
                    // Launching and both tracking calls run only when the fragment holds a booking
                    // id, which the activity receives as its last argument.
                    BrariviaWebViewActivity.launch(
                        fragment.requireContext(),
                        url,
                        fragment.getString(R.string.app_review_how_was_your_stay),
                        bookingId,
                    )
                    fragment.trackEvent(ActionType.Click, MarkerType.Review, "1")
                    // The transition carries the review entity's id, the same URL that was opened,
                    // and a request built from a default-constructed SearchQuery.
                    Analytics.transition(
                        TransitionEventData(
                            entity.id,
                            PageType.RESERVATION_PAGE,
                            SearchSource.RESERVATION_DETAIL_REVEIW_ITEM,
                            PageType.REVIEW_PAGE,
                            SearchQueryMapper.toSearchRequest(SearchQuery()),
                        ),
                        url,
                    )
                }
            },
        )
    }
}
