/*
 * Recognizes trip links after unwrapping: a two-segment path starting with "trip" is logged to
 * analytics and becomes Trip with its second segment; anything else is Unknown.
 */
package app.deeplink2

import app.deeplink.DeepLinkUnwrapper
import com.brarivia.brarivia.AnalyticsTracker

class TripLinkHandler : DeepLinkHandler {

    override fun parse(request: LinkRequest): DeepLink {
        // Every result, Unknown included, carries the unwrapped URI rather than the request's.
        val originalDeepLink = DeepLinkUnwrapper.instance.unwrap(request.uri)
        return run {
            when {
                originalDeepLink.pathSegments.size == 2 && originalDeepLink.pathSegments[0] == "trip" -> {
                    AnalyticsTracker.trackLoginEvent("deeplink", "trip", null, originalDeepLink.toString())
                    originalDeepLink.lastPathSegment?.let { DeepLink.Trip(it) } ?: DeepLink.Unknown(originalDeepLink)
                }
                else -> DeepLink.Unknown(originalDeepLink)
            }
        }
    }
}
