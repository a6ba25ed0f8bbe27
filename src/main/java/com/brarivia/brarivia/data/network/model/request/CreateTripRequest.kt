/*
 * Body for creating a trip: an id string, a name, optional dates marked SearchBackendDate, an
 * optional guest count and the persons list.
 */
package com.brarivia.brarivia.data.network.model.request

import com.brarivia.brarivia.data.moshi.SearchBackendDate
import com.brarivia.brarivia.data.network.model.UserIdDto
import java.util.Date

data class CreateTripRequest(
        val uuid: String,
        val name: String,
        @SearchBackendDate val fromDate: Date?,
        @SearchBackendDate val toDate: Date?,
        val guests: Int?,
        val persons: List<UserIdDto>
)
