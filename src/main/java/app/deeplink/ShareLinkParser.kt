package app.deeplink

import android.net.Uri
import app.avatar.DateParser
import app.extensions.getIntQueryParameter
import app.extensions.getTrimmedQueryParameter

/**
 * Helper class to parse offer uris.
 */
class ShareLinkParser(private val searchLinkBuilder: SearchLinkBuilder) {

    private fun extractOfferId(link: Uri): String? {
        // A query parameter wins over the path; "offerId" is checked before "brariviaId".
        val id = link.getQueryParameter("offerId") ?: link.getQueryParameter("brariviaId")

        // Fallback reads the second path segment, matching the "d/<id>" shape OfferLinkBuilder
        // writes.
        if (id == null && link.pathSegments.size > 1) {
            return normalizeOfferId(link.pathSegments[1])
        }

        return id
    }

    private fun normalizeOfferId(id: String?): String? {

        if (id == null || id.isBlank()) return null

        // Round-tripping through Int drops leading zeros and rejects non-numeric ids, so "007"
        // becomes "7" and "abc" becomes null.
        return try {
            id.toInt().toString()
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Parse an uri in order to read the offer id and search criteria.
     *
     * @param link to parse
     * @return offer id and search criteria
     */
    fun parse(link: Uri): ShareLinkParsingResult? {
        val offerId = extractOfferId(link)

        // Without an offer id there is no result at all, even if search criteria are present.
        if (offerId == null) {
            return null
        }

        val searchLink = searchLinkBuilder.build(link)
        val checkin = DateParser.parseDate(link.getTrimmedQueryParameter("checkin"))
        val checkout = DateParser.parseDate(link.getTrimmedQueryParameter("checkout"))
        // Missing or unparsable counts fall back to 2 guests, 2 adults and 0 children; guests is
        // not checked against adults plus children.
        val guests = link.getIntQueryParameter("guests") ?: 2
        val adults = link.getIntQueryParameter("adults") ?: 2
        val children = link.getIntQueryParameter("children") ?: 0

        return ShareLinkParsingResult(
            offerId, checkin, checkout, guests, adults, children, searchLink
        )
    }

}
