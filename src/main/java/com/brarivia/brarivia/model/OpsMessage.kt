/*
 * Holds one operational log record as an immutable set of nullable fields, normally assembled
 * through OpsMessageBuilder.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.model.RemoteLogMessage.ErrorType
import com.brarivia.brarivia.model.RemoteLogMessage.Level
import com.brarivia.brarivia.model.RemoteLogMessage.Tag
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date

/**
 * Every field may be null, so consumers must handle absent values; data-class equality compares
 * all fields, including the exception through its own equals.
 */
data class OpsMessage(
    val level: Level?,
    val tag: Tag?,
    val message: String?,
    val stackTrace: String?,
    val errorCode: Int?,
    val errorType: ErrorType?,
    val view: String?,
    val exactPrice: Boolean?,
    val deepLink: String?,
    val checkIn: Date?,
    val checkOut: Date?,
    val httpResponseCode: Int?,
    val isExpressBookable: Boolean?,
    val numberOfGuests: Int?,
    val provider: String?,
    val searchResultAvailability: String?,
    val searchResultState: OfferWithState.OfferState?,
    val transitionFrom: OfferTransitionSource?,
    val exception: Exception?
)
