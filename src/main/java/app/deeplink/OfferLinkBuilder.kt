/*
 * Builds a shareable offer link from the domain's hostname, with the path segment d followed by
 * the offer id and tracking query parameters added.
 */
package app.deeplink

import android.net.Uri
import app.extensions.appendQueryParameterIfNotNull
import com.brarivia.brarivia.model.Domain
import java.util.Date

/**
 * Helper class to build offer uris.
 */
class OfferLinkBuilder(private val domain: Domain) {

    fun buildUri(
        offerId: String,
        checkin: Date?,
        checkout: Date?,
        adults: Int?,
        children: Int?,
        utmTerm: String?,
        utmSource: String
    ): Uri {
        // For offerId 42 this yields the hostname followed by /d/42, then utm_term and utm_source
        // through the if-not-null extension.
        val builder = Uri.parse(domain.hostname)
            .buildUpon()
            .appendPath("d")
            .appendPath(offerId)
            .appendQueryParameterIfNotNull("utm_term", utmTerm)
            .appendQueryParameterIfNotNull("utm_source", utmSource)
            .build()

        return builder
    }

}
