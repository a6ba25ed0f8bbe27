/*
 * Body for updating a trip; unlike creation it has no uuid or persons but adds an optional image
 * URL.
 */
package com.brarivia.brarivia.data.network.model.request

import com.brarivia.brarivia.data.moshi.SearchBackendDate
import java.util.Date

data class UpdateTripRequest(
        val name: String,
        @SearchBackendDate val fromDate: Date?,
        @SearchBackendDate val toDate: Date?,
        val guests: Int?,
        val imageUrl: String?
)
