/*
 * Recognises booking deep links and builds a DeepLink.Booking from them. parse handles two shapes:
 * URIs whose host contains links.example are matched on their raw path segments, and all others
 * are unwrapped via DeepLinkUnwrapper, checked by isBookingLink, then resolved by
 * resolveBookingLink.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeepLinkUnwrapper

class BookingHandler : DeepLinkHandler {
    private fun isBookingLink(link: Uri): Boolean {
        val segments = link.pathSegments
        return when {
            segments.size >= 1 && (segments[0] == "bookings" || segments[0] == "booking") -> true
            else -> false
        }
    }

    private fun resolveBookingLink(link: Uri): DeepLink.Booking {
        val segments = link.pathSegments
        return when {
            segments.size >= 1 && (segments[0] == "bookings" || segments[0] == "booking") -> {
                val lastName = link.getQueryParameter("lastName")
                val bookingPin = link.getQueryParameter("pin")
                val bookingUuid = link.getQueryParameter("uuid")
                // Last name plus pin wins over a uuid query parameter, which wins over the second
                // path segment; e.g. /booking/abc?uuid=xyz gives Uuid(xyz).
                when {
                    lastName != null && bookingPin != null -> DeepLink.Booking.LastNameAndPin(lastName, bookingPin)
                    bookingUuid != null -> DeepLink.Booking.Uuid(bookingUuid)
                    segments.size >= 2 -> DeepLink.Booking.Uuid(segments[1])
                    else -> DeepLink.Booking.Empty
                }
            }

            else -> DeepLink.Booking.Empty
        }
    }

    override fun parse(request: LinkRequest): DeepLink {
        val host = request.uri.host
        if (host != null && host.contains("links.example")) {
            val pathSegments = request.uri.pathSegments
            // Here the booking keyword is the second segment, so /x/booking/abc yields Uuid(abc);
            // size > 2 guarantees index 2 exists.
            return if (pathSegments.size > 2 && pathSegments[1] == "booking") {
                DeepLink.Booking.Uuid(pathSegments[2])
            } else {
                DeepLink.Unknown(request.uri)
            }
        }
        val uri = DeepLinkUnwrapper.instance.unwrap(request.uri)
        if (!isBookingLink(uri)) {
            // Returns Unknown with the original URI, not the unwrapped one.
            return DeepLink.Unknown(request.uri)
        }
        return resolveBookingLink(uri)
    }
}
