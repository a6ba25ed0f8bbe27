/*
 * Records a switch from an old offer to a new one, with optional check-in and check-out dates.
 */
package com.brarivia.brarivia.model.holidanalytics

import java.util.Date

data class HolidalyticOfferSwitch(
    val oldOffer: String,
    val newOffer: String,
    val checkin: Date?,
    val checkout: Date?
)
