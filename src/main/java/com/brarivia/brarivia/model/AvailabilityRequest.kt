/*
 * Holds the inputs of an availability query for one apartment, including dates, provider, url and
 * guest counts; every field is mutable and has a default.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.data.moshi.SearchBackendDate
import java.util.Date

data class AvailabilityRequest(
    var apartmentId: Int = 0,
    var provider: String? = null,
    @param:SearchBackendDate var fromDate: Date? = null,
    @param:SearchBackendDate var toDate: Date? = null,
    var url: String? = null,
    var adults: Int = 0,
    var kids: Int = 0
)
