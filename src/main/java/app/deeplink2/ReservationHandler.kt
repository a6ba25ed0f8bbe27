/*
 * Resolves reservation deep links to DeepLink.Booking values in the same way the booking handler
 * does, keyed on reservations. Hosts containing links.example are matched on raw segments where
 * reservations sits second; every other URI is unwrapped first and must start with reservations.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeepLinkUnwrapper

class ReservationHandler : DeepLinkHandler {
    private fun isReservationLink(link: Uri): Boolean {
        val segments = link.pathSegments
        return segments.size >= 1 && segments[0] == "reservations"
    }

    private fun resolveReservationLink(link: Uri): DeepLink.Booking {
        val segments = link.pathSegments
        return when {
            segments.size >= 1 && segments[0] == "reservations" -> {
                when {
                    // /reservations/abc gives Uuid(abc); a bare /reservations gives Booking.Empty.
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
            return if (pathSegments.size > 2 && pathSegments[1] == "reservations") {
                DeepLink.Booking.Uuid(pathSegments[2])
            } else {
                DeepLink.Unknown(request.uri)
            }
        }
        val uri = DeepLinkUnwrapper.instance.unwrap(request.uri)
        if (!isReservationLink(uri)) {
            // The non-matching case returns the original URI rather than the unwrapped one.
            return DeepLink.Unknown(request.uri)
        }
        return resolveReservationLink(uri)
    }
}
