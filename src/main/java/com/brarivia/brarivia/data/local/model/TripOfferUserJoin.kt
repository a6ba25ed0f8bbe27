/*
 * Links a trip and group to an optional user, with _id defaulting to zero when not given.
 */
package com.brarivia.brarivia.data.local.model

data class TripOfferUserJoin(
    var _id: Int = 0,
    var tripId: String,
    var groupId: String,
    var userId: String?
)
