/*
 * Treats a URI as a landing page when it has at least two path segments and the first is one of
 * RentalShareHelper.VACATION_RENTAL_SLUGS, returning the URI unchanged inside LandingPage.
 */
package app.deeplink2

import android.net.Uri
import com.brarivia.brarivia.RentalShareHelper

class LandingPageHandler : DeepLinkHandler {
    private fun isLandingPageLink(link: Uri): Boolean {
        val rentalSlugs = RentalShareHelper.VACATION_RENTAL_SLUGS
        val segments = link.pathSegments
        return segments.size >= 2 && rentalSlugs.contains(segments[0])
    }

    override fun parse(request: LinkRequest): DeepLink =
        if (isLandingPageLink(request.uri)) {
            DeepLink.LandingPage(link = request.uri)
        } else {
            DeepLink.Unknown(request.uri)
        }
}
