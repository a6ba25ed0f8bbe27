/*
 * Defines the closed set of results a DeepLinkHandler can produce, so callers can branch over them
 * exhaustively with when. Booking and Theme2 are nested sealed families with an object for the
 * case without an id, and Unknown carries the URI that no handler shape matched.
 */
package app.deeplink2

import android.net.Uri
import app.booking.abandoned.AbandonedBookingParsingResult
import app.deeplink.ShareLinkParsingResult

sealed class DeepLink {
    data class Trip(
        val tripShareId: String,
    ) : DeepLink()

    sealed class Booking : DeepLink() {
        data class LastNameAndPin(
            val bookingLastName: String,
            val bookingPin: String,
        ) : Booking()

        data class Uuid(
            val uuid: String,
        ) : Booking()

        /**
         * Returned when a booking path matches but carries no identifier, e.g. /booking with no
         * query parameters and no second segment.
         */
        object Empty : Booking()
    }

    sealed class Theme2 : DeepLink() {
        data class Id(
            val themeId: String,
        ) : Theme2()

        object Default : Theme2()
    }

    data class SharedLink(
        val result: ShareLinkParsingResult,
    ) : DeepLink()

    data class CheckoutLink(
        val offerId: String,
    ) : DeepLink()

    data class PaymentLink(
        val uuid: String,
    ) : DeepLink()

    data class AbandonedBookingLink(
        val result: AbandonedBookingParsingResult,
    ) : DeepLink()

    data class DetailsLink(
        val result: ShareLinkParsingResult,
    ) : DeepLink()

    data class SearchLink(
        val link: Uri,
    ) : DeepLink()

    data class LandingPage(
        val link: Uri,
    ) : DeepLink()

    /**
     * params holds every query parameter of the review link, keyed by name.
     */
    data class ReviewLink(
        val reviewId: String,
        val params: Map<String, String?>?,
    ) : DeepLink()

    data class EmailVerification(
        val verificationSuccess: Boolean,
    ) : DeepLink()

    data class ResetPassword(
        val verificationSuccess: Boolean,
        val resetPasswordToken: String,
    ) : DeepLink()

    data class Unknown(
        val link: Uri,
    ) : DeepLink()
}
