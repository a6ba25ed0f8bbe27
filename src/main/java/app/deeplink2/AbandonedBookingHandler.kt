/*
 * Turns an abandoned-booking deep link into a DeepLink. parse first unwraps the request URI
 * through DeepLinkUnwrapper, resolveAbandonedLink checks that the path starts with abandoned, and
 * parseAbandonedBooking reads the offer id and stay details from the path and query parameters.
 */
package app.deeplink2

import android.net.Uri
import app.avatar.DateParser
import app.booking.abandoned.AbandonedBookingParsingResult
import app.deeplink.DeepLinkUnwrapper
import app.extensions.getIntQueryParameter
import app.extensions.getTrimmedQueryParameter

class AbandonedBookingHandler : DeepLinkHandler {
    private fun parseAbandonedBooking(link: Uri): AbandonedBookingParsingResult? {
        // The offer id is the last path segment, so /abandoned/123 gives offer id 123.
        val offerId = link.lastPathSegment ?: return null
        val arrivalDate = DateParser.parseDate(link.getTrimmedQueryParameter("checkin"))
        val departureDate = DateParser.parseDate(link.getTrimmedQueryParameter("checkout"))

        // When getIntQueryParameter returns null, adults defaults to 2 and children to 0.
        val adults = link.getIntQueryParameter("adults") ?: 2
        val children = link.getIntQueryParameter("children") ?: 0
        val childrenAges = link.getTrimmedQueryParameter("childrenAges")
        return AbandonedBookingParsingResult(
            offerId = offerId,
            checkin = arrivalDate,
            checkout = departureDate,
            adults = adults,
            children = children,
            childrenAges = childrenAges,
        )
    }

    private fun resolveAbandonedLink(uri: Uri): DeepLink {
        val segments = uri.pathSegments
        return if (segments.size >= 2 && segments[0] == "abandoned") {
            // A null parse result falls back to Unknown holding the unwrapped URI.
            parseAbandonedBooking(uri)?.let { DeepLink.AbandonedBookingLink(result = it) } ?: DeepLink.Unknown(uri)
        } else {
            DeepLink.Unknown(uri)
        }
    }

    override fun parse(request: LinkRequest): DeepLink = resolveAbandonedLink(DeepLinkUnwrapper.instance.unwrap(request.uri))
}
