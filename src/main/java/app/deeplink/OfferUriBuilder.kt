/*
 * Builds an offer link on the current domain. The path is the hostname, then "d", then the offer
 * id appended as already encoded.
 */
package app.deeplink

import android.net.Uri

import app.analytics.TextFormatter
import config.DomainManager
import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull

import java.util.Date

class OfferUriBuilder(
    private val domainManager: DomainManager,
) {
    fun build(offerId: String, checkin: Date?, checkout: Date?, adults: Int, children: Int): Uri {
        var uriBuilder = Uri.parse(domainManager.getDomain().hostname).buildUpon().appendPath("d")
            .appendEncodedPath(offerId)
        // Dates are written only as a pair; if either one is null, neither checkin nor checkout is
        // added.
        if (!(checkin == null || checkout == null)) {
            uriBuilder = uriBuilder
                .appendQueryParameterIfNotNull("checkin", TextFormatter.formatIsoDate(checkin))
                .appendQueryParameterIfNotNull("checkout", TextFormatter.formatIsoDate(checkout))
        }
        // Guest counts go through appendPositiveQueryParameter after any dates.
        return uriBuilder
            .appendPositiveQueryParameter("adults", adults)
            .appendPositiveQueryParameter("children", children)
            .build()
    }
}
