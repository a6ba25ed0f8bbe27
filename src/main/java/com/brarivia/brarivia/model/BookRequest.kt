package com.brarivia.brarivia.model

import com.brarivia.brarivia.data.moshi.SearchBackendDate
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * model for the book call
 * @param checkin checkin
 * @param checkout checkout
 * @param adults adults
 * @param kids kids
 * @param requestOrigin origin of call
 * @param apartmentId apartmentId
 * @param token token
 * @param provider provider
 * @param isNewCapacityRules whether the new capacity rules apply
 */
data class BookRequest(
        @SearchBackendDate val checkin: Date?,
        @SearchBackendDate val checkout: Date?,
        val adults: List<Ages>?,
        val kids: List<Ages>?,
        val requestOrigin: PriceRequestOrigin,
        val apartmentId: Int = 0,
        val token: Int = 0,
        val provider: String? = null,
        val isNewCapacityRules: Boolean = true,
        val childFriendly: Boolean? = null) {

    /**
     * Each entry carries one nullable age, so a missing or JSON null "age" still yields an Ages.
     * Lists of these are sent for adults and kids rather than plain counts.
     */
    @JsonClass(generateAdapter = true)
    data class Ages(val age: Int?)
}
