/*
 * Holds alternative offers plus partner-count metadata; the offer list and the count may both be
 * null.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.model.search.Offer

data class AlternativeOffersResponse(
    val metaData: Metadata,
    val offers: List<Offer>?
) {
    data class Metadata(
        val numberOfPartners: Int?
    )
}
