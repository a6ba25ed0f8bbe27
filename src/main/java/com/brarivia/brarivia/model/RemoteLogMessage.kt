/*
 * Holds one remote log entry: a user id plus an optional level, tag, message, A/B test names,
 * stack trace and GenericData error or offer details, with an Environment snapshot. Every type
 * here is a plain data holder or enum, so data-class equality and copy cover all constructor
 * fields.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date

/**
 * When built without a timestampClient, each instance reads a new Date, giving the current epoch
 * milliseconds; frontendType and appIdentifier default to fixed strings.
 */
data class RemoteLogMessage(
    val userId: String,
    val level: Level? = null,
    val data: GenericData?,
    val environment: Environment,
    val tag: Tag? = null,
    val message: String? = null,
    val abTests: List<String>? = null,
    val stackTrace: String? = null,
    val timestampClient: Long = Date().time,
    val frontendType: String = "android",
    val appIdentifier: String = "10.0.2"
) {
    data class GenericData @JvmOverloads constructor(
        val errorCode: Int? = null,
        val errorType: ErrorType? = null,
        val view: String? = null,
        val exactPrice: Boolean? = null,
        val deepLink: String? = null,
        val checkIn: Date? = null,
        val checkOut: Date? = null,
        val httpResponseCode: Int? = null,
        val isExpressBookable: Boolean? = null,
        val numberOfGuests: Int? = null,
        val provider: String? = null,
        val searchResultAvailability: String? = null,
        val searchResultState: OfferWithState.OfferState? = null,
        val transitionFrom: OfferTransitionSource? = null
    )

    enum class Tag {
        APP_OPEN,
        OFFER_UNAVAILABLE,
        OFFER_NO_PHOTOS,
        OFFER_NO_DESCRIPTION,
        POSTBOOKING,
        UNKNOWN_DEEPLINK,
        PRICE_POOLING,
        OPEN_URL_NOTIFICATION,
        TRACKING_EVENTS,
        CHECKOUT,
        CANCELLATION
    }

    /**
     * platformVersion and connectionType are var, so changing them later alters equals and
     * hashCode results.
     */
    data class Environment(
        val locale: String,
        val domainId: Int,
        val userAgent: String,
        var platformVersion: String,
        var connectionType: String
    )

    enum class Level {
        Error,
        Warning,
        Info
    }

    enum class DeeplinkSource {
        QR_CODE,
        INSTALL,
        FIREBASE,
        NOTIFICATION,
        FACEBOOK,
        OTHER,
        BOOKING_CANCELLATION,
        AIRSHIP,
    }

    enum class ErrorType {
        NETWORK,
        DATA,
        SYSTEM,
        UI,
        OTHER,
    }
}
