/*
 * Shows the inbox messages screen in the app theme and handles its callbacks. A booking tap starts
 * BookingDetailsActivity with the message's booking id, and a link or FAQ tap opens the URL in a
 * Custom Tab. Booking and link taps also send a click analytics event carrying the message kind,
 * state and sender. Opening the FAQ records the help page, and every resume records the inbox
 * page. Back presses simply finish the activity.
 */
package com.brarivia.brarivia.ui.inbox.details

import tracking.ActionType as TrackingAction
import tracking.ScreenSource as TrackingCategory
import tracking.SelectionPayload as TrackingEvent
import analytics.model.MarkerType as TrackingLabel
import analytics.model.PageType as TrackingPage
import tracking.SelectionEvent as TrackingPayload
import inbox.InboxMessagesScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import com.brarivia.designsystem.core.BrariviaMaterialTheme
import com.brarivia.brarivia.ui.booking.detail.BookingDetailsActivity
import messages.InboxMessages
import analytics3.Analytics

class InboxMessagesActivity : InboxBaseActivity() {

    /**
     * When the message has no booking id, nothing is started, but the click is still tracked
     * below.
     */
    private fun openBookingDetails(message: InboxMessages.Message) {
        message.bookingId?.let {
            startActivity(
                Intent(this, BookingDetailsActivity::class.java).apply {
                    putExtra("BOOKING_ID", it)
                }
            )
        }
        trackMessageClick(message)
    }

    private fun openExternalLink(message: InboxMessages.Message) {
        // A null url skips the browser launch; the click tracking after this block still runs.
        message.url?.let { url ->
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(this, Uri.parse(url))
        }
        trackMessageClick(message)
    }

    private fun openFaq(url: String) {
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(this, Uri.parse(url))
        // FAQ opens are recorded as a help page view, not as an inbox message click.
        Analytics.trackPage(TrackingPage.HELP_PAGE)
    }

    private fun closeScreen() {
        finish()
    }

    @Composable
    private fun renderContent() {
        // This is null when the launcher did not set the extra, and the screen receives it
        // unchanged.
        val bookingId = intent.getStringExtra("INBOX_BOOKING_ID")

        InboxMessagesScreen(
            bookingId = bookingId,
            onBookingClick = ::openBookingDetails,
            onLinkClick = ::openExternalLink,
            onFaqClick = ::openFaq,
            onClose = ::closeScreen
        )
    }

    private fun trackMessageClick(message: InboxMessages.Message) {
        Analytics.generic(
            TrackingEvent(
                TrackingCategory.Inbox,
                TrackingAction.Click
            ),
            TrackingPayload(
                TrackingLabel.InboxMessage,
                message.kind.name,
                message.state.name,
                message.sender
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true enables the callback from creation, so it takes every back press while the
        // activity lives and just finishes it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(callback)

        setContent {
            BrariviaMaterialTheme {
                renderContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from booking details or a Custom Tab records
        // the inbox page again.
        Analytics.trackPage(TrackingPage.INBOX_MESSAGES_PAGE)
    }

    companion object
}
