/*
 * Resolves an incoming link to a DeepLink by offering it to an ordered chain of handlers and
 * returning the first real match. The constructor builds the chain once. Three of the handlers
 * share one ShareLinkParser, built from the stored domain's hostname. route walks the chain in
 * order, so an earlier handler wins when several could accept the same link. A link that no
 * handler claims becomes DeepLink.Unknown.
 */
package app.deeplink

import android.net.Uri

import app.deeplink2.DeepLink
import app.deeplink2.DeepLinkHandler
import app.deeplink2.LinkRequest
import app.deeplink2.AbandonedBookingHandler
import app.deeplink2.BookingHandler
import app.deeplink2.DetailsHandler
import app.deeplink2.EmailVerificationHandler
import app.deeplink2.LandingPageHandler
import app.deeplink2.PasswordResetHandler
import app.deeplink2.ReservationHandler
import app.deeplink2.ReviewHandler
import app.deeplink2.ShareHandler
import app.deeplink2.ShareLinkHandler
import app.deeplink2.ThemesLinkHandler
import app.deeplink2.TripLinkHandler

import app.storage.AppPrefs

class DeepLinkRouter {
    /**
     * The order of entries is the matching priority; moving a handler changes which one claims
     * ambiguous links.
     */
    private val routes: List<DeepLinkHandler>

    init {
        val list = ArrayList<DeepLinkHandler>()
        // The hostname is read once here, so this router keeps using it even if the stored domain
        // changes later.
        val hostname = AppPrefs.getDomain().hostname
        val shareLinkParser = ShareLinkParser(SearchLinkBuilder(hostname))
        with(list) {
            add(EmailVerificationHandler())
            add(PasswordResetHandler())
            add(ShareHandler(shareLinkParser))
            add(DetailsHandler(shareLinkParser))
            add(BookingHandler())
            add(ReservationHandler())
            add(LandingPageHandler())
            add(ShareLinkHandler(shareLinkParser))
            add(TripLinkHandler())
            add(ThemesLinkHandler())
            add(ReviewHandler())
            add(AbandonedBookingHandler())
        }
        routes = list
    }

    fun route(link: Uri): DeepLink {
        val request = LinkRequest(link)
        routes.forEach {
            try {
                val response = it.parse(request)
                // The nullable type check rejects both null and Unknown, so either answer means
                // "not mine" and the loop moves on to the next handler.
                if (response !is DeepLink.Unknown?) {
                    return response
                }
            } catch (e: Exception) {
                // a handler that fails is skipped
            }
        }
        // The original link, not the request, is wrapped so the caller can still act on it.
        return DeepLink.Unknown(link)
    }
}
