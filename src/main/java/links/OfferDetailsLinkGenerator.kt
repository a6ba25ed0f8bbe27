/*
 * Builds the shareable offer link from the current domain's hostname, adding the path segments
 * first and then the stay as query parameters.
 */
package links

import android.net.Uri
import app.analytics.TextFormatter
import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull
import config.DomainManager
import java.util.Date
import javax.inject.Inject

/**
 * The public web link of an offer page (hostname/d/offerId) with the chosen stay: dates as API
 * dates and positive guest counts; missing values are left out.
 */
class OfferDetailsLinkGenerator @Inject constructor(private val domainManager: DomainManager) {

    /**
     * appendPath encodes offerId as one segment, so a slash in it cannot split the path. The
     * hostname is read on every call, so a changed domain applies to the next link.
     */
    fun generate(offerId: String, checkIn: Date?, checkOut: Date?, adults: Int, children: Int): Uri =
        Uri.parse(domainManager.domain.hostname).buildUpon()
            .appendPath("d")
            .appendPath(offerId)
            .appendQueryParameterIfNotNull("checkin", TextFormatter.formatIsoDate(checkIn))
            .appendQueryParameterIfNotNull("checkout", TextFormatter.formatIsoDate(checkOut))
            .appendPositiveQueryParameter("adults", adults)
            .appendPositiveQueryParameter("children", children)
            .build()
}
