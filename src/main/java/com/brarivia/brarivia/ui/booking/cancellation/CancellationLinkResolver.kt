/*
 * Sorts an incoming Uri into one of the ResolvedLink cases by offering it to a fixed, ordered list
 * of handlers. resolve wraps the Uri in a LinkRequest and asks each handler in turn. It keeps the
 * first answer that is not UnknownLink, and a handler that throws is treated as having no match.
 * When no handler matches, the result is UnknownLink.
 */
package com.brarivia.brarivia.ui.booking.cancellation

import android.net.Uri
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.CancellationLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.DetailsLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.IgnoredLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.MailLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.ReservationLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.SearchLink
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink.UnknownLink
import app.deeplink2.LinkRequest

class CancellationLinkResolver {

    /**
     * List order sets precedence: search ("s"), then details ("d"), then reservation
     * ("reservations"), then mailto. The first handler to give a non-UnknownLink answer wins, and
     * later handlers are not asked.
     */
    private val handlers = mutableListOf(
        SearchLinkHandler(),
        DetailsLinkHandler(),
        ReservationLinkHandler(),
        MailtoLinkHandler()
    )

    fun resolve(link: Uri): ResolvedLink {
        val request = LinkRequest(link)
        // takeIf turns UnknownLink into null, so firstNotNullOfOrNull moves on to the next
        // handler. A handler exception is caught and also becomes null, so one failing handler
        // cannot stop the others from being tried.
        return handlers.firstNotNullOfOrNull {
            try {
                it.handle(request).takeIf { result -> result !is UnknownLink }
            } catch (e: Exception) {
                null
            }
        } ?: UnknownLink
    }

    interface LinkHandler {
        fun handle(request: LinkRequest): ResolvedLink
    }

    sealed class ResolvedLink {
        data class ReservationLink(val uuid: String) : ResolvedLink()
        data class CancellationLink(val link: Uri) : ResolvedLink()
        data class SearchLink(val link: Uri) : ResolvedLink()
        data class DetailsLink(val link: Uri) : ResolvedLink()
        object MailLink : ResolvedLink()
        object IgnoredLink : ResolvedLink()
        object UnknownLink : ResolvedLink()
    }

    /**
     * Traced examples: "/reservations/abc" gives ReservationLink("abc").
     * "/reservations/abc/cancel" gives CancellationLink with the whole Uri.
     * "/reservations/abc/cancel/x" gives IgnoredLink. "/reservations/abc/edit" gives UnknownLink.
     */
    private class ReservationLinkHandler : LinkHandler {

        override fun handle(request: LinkRequest): ResolvedLink {
            val link = request.uri
            val segments = link.pathSegments
            if (!isReservationLink(link)) {
                return UnknownLink
            }

            // isReservationLink already guarantees at least two segments, so exactly two means the
            // path is "reservations/<uuid>" with nothing after it.
            if (segments.size == 2) {
                return ReservationLink(uuid = segments[1])
            }

            // The third segment must be "cancel". Only when "cancel" is also the last segment does
            // the link count as a cancellation; any deeper path is deliberately ignored rather
            // than reported as unknown.
            if (segments.size > 2 && segments[2] == "cancel") {
                return when {
                    segments.last() != "cancel" -> IgnoredLink
                    else -> CancellationLink(link)
                }
            }

            return UnknownLink
        }

        private fun isReservationLink(link: Uri): Boolean {
            val segments = link.pathSegments
            return segments.size >= 2 && segments.first() == "reservations"
        }
    }

    private class SearchLinkHandler : LinkHandler {
        override fun handle(request: LinkRequest): ResolvedLink {
            val link = request.uri
            return if (isSearchLink(link)) {
                SearchLink(link)
            } else {
                UnknownLink
            }
        }

        private fun isSearchLink(link: Uri): Boolean {
            val segments = link.pathSegments
            // Only the first segment is checked, so "/s" alone and "/s/anything/else" both match.
            return segments.size >= 1 && segments[0] == "s"
        }
    }

    private class DetailsLinkHandler : LinkHandler {
        override fun handle(request: LinkRequest): ResolvedLink {
            val link = request.uri
            return if (isDetailsLink(link)) {
                DetailsLink(link)
            } else {
                UnknownLink
            }
        }

        private fun isDetailsLink(link: Uri): Boolean {
            val segments = link.pathSegments
            // Needs at least one segment after "d", so a bare "/d" is not treated as a details
            // link.
            if (segments.size >= 2 && segments[0] == "d") {
                return true
            }
            return false
        }
    }

    private class MailtoLinkHandler : LinkHandler {
        override fun handle(request: LinkRequest): ResolvedLink {
            val link = request.uri
            // This is a substring test on the whole string, so "mailto:" anywhere in the link
            // matches, including inside a query value.
            return if (link.toString().contains("mailto:")) MailLink else UnknownLink
        }
    }
}
