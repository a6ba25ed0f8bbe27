/*
 * An immutable pair of tripId and userId; the generated data class equality compares both fields.
 */
package com.brarivia.brarivia.data.local.model

data class TripUserJoin(
    val tripId: String,
    val userId: String
)
