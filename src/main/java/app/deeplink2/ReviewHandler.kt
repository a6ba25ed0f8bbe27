/*
 * Converts unwrapped links of the form /reviews/<id> into a ReviewLink, using the last path
 * segment as the review id and copying all query parameters into a map.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeepLinkUnwrapper

class ReviewHandler : DeepLinkHandler {
    private fun resolveReviewLink(link: Uri): DeepLink {
        val segments = link.pathSegments
        return if (segments.size >= 2 && segments[0] == "reviews") {
            val queryParams = HashMap<String, String?>()
            // Each parameter name maps to getQueryParameter, which returns the first value when a
            // name repeats.
            link.queryParameterNames.forEach {
                queryParams[it] = link.getQueryParameter(it)
            }
            val reviewId = link.lastPathSegment
            if (reviewId != null) {
                DeepLink.ReviewLink(reviewId = reviewId, params = queryParams)
            } else {
                DeepLink.Unknown(link)
            }
        } else {
            DeepLink.Unknown(link)
        }
    }

    override fun parse(request: LinkRequest): DeepLink = resolveReviewLink(DeepLinkUnwrapper.instance.unwrap(request.uri))
}
