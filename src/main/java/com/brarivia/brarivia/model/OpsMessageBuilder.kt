/*
 * Collects the fields of an OpsMessage one at a time through chained setters, each storing its
 * value and returning the same builder, then copies them into a new OpsMessage in build. Any field
 * never set stays null in the result. The builder is mutable and build does not reset it, so later
 * builds from one instance repeat the earlier values unless they are overwritten.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.model.RemoteLogMessage.ErrorType
import com.brarivia.brarivia.model.RemoteLogMessage.Level
import com.brarivia.brarivia.model.RemoteLogMessage.Tag
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date

class OpsMessageBuilder {
    private var level: Level? = null
    private var tag: Tag? = null
    private var message: String? = null
    private var stackTrace: String? = null
    private var errorCode: Int? = null
    private var errorType: ErrorType? = null
    private var view: String? = null
    private var exactPrice: Boolean? = null
    private var deepLink: String? = null
    private var httpResponseCode: Int? = null
    private var isExpressBookable: Boolean? = null
    private var numberOfGuests: Int? = null
    private var provider: String? = null
    private var searchResultAvailability: String? = null
    private var searchResultState: OfferWithState.OfferState? = null
    private var transitionFrom: OfferTransitionSource? = null
    private var checkIn: Date? = null
    private var checkOut: Date? = null
    private var exception: Exception? = null

    /**
     * Unlike the other setters, this one takes a non-null Level, so a level once set cannot be
     * cleared back to null through this builder; a builder that never calls it yields a null
     * level.
     */
    fun level(value: Level): OpsMessageBuilder {
        level = value
        return this
    }

    /**
     * Passing null clears a tag set earlier, and the same holds for each nullable setter below.
     */
    fun tag(value: Tag?): OpsMessageBuilder {
        tag = value
        return this
    }

    fun message(value: String?): OpsMessageBuilder {
        message = value
        return this
    }

    fun stackTrace(value: String?): OpsMessageBuilder {
        stackTrace = value
        return this
    }

    fun errorCode(value: Int?): OpsMessageBuilder {
        errorCode = value
        return this
    }

    fun errorType(value: ErrorType?): OpsMessageBuilder {
        errorType = value
        return this
    }

    fun view(value: String?): OpsMessageBuilder {
        view = value
        return this
    }

    fun exactPrice(value: Boolean?): OpsMessageBuilder {
        exactPrice = value
        return this
    }

    fun deepLink(value: String?): OpsMessageBuilder {
        deepLink = value
        return this
    }

    fun httpResponseCode(value: Int?): OpsMessageBuilder {
        httpResponseCode = value
        return this
    }

    fun isExpressBookable(value: Boolean?): OpsMessageBuilder {
        isExpressBookable = value
        return this
    }

    fun numberOfGuests(value: Int?): OpsMessageBuilder {
        numberOfGuests = value
        return this
    }

    fun provider(value: String?): OpsMessageBuilder {
        provider = value
        return this
    }

    fun searchResultAvailability(value: String?): OpsMessageBuilder {
        searchResultAvailability = value
        return this
    }

    fun searchResultState(value: OfferWithState.OfferState?): OpsMessageBuilder {
        searchResultState = value
        return this
    }

    fun transitionFrom(value: OfferTransitionSource?): OpsMessageBuilder {
        transitionFrom = value
        return this
    }

    /**
     * Sets both dates in one call, so passing null for one of them clears that date even if it was
     * set before.
     */
    fun checkInOut(valueCheckIn: Date?, valueCheckOut: Date?): OpsMessageBuilder {
        checkIn = valueCheckIn
        checkOut = valueCheckOut
        return this
    }

    fun exception(value: Exception?): OpsMessageBuilder {
        exception = value
        return this
    }

    /**
     * Arguments are passed by position, so their order must follow the OpsMessage constructor:
     * checkIn and checkOut come after deepLink here, not where their fields are declared above,
     * and swapping two same-typed arguments such as the String fields would still compile but put
     * values in the wrong fields.
     */
    fun build(): OpsMessage {
        return OpsMessage(
            level,
            tag,
            message,
            stackTrace,
            errorCode,
            errorType,
            view,
            exactPrice,
            deepLink,
            checkIn,
            checkOut,
            httpResponseCode,
            isExpressBookable,
            numberOfGuests,
            provider,
            searchResultAvailability,
            searchResultState,
            transitionFrom,
            exception
        )
    }

}
