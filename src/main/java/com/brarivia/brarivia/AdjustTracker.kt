/*
 * Each call builds a new AdjustEvent from the enum's token, copies the map entries onto it in the
 * map's iteration order and passes it to Adjust.trackEvent.
 */
package com.brarivia.brarivia

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Sends app events to Adjust; each parameter travels as a callback parameter of the event.
 */
object AdjustTracker {

    /**
     * token is the event token from the Adjust dashboard; an event without a token is not sent.
     */
    enum class TrackingEvent(val token: String) {
        Login(""),
        CreateTrip(""),
        UpdateTrip(""),
        FavoriteApartment(""),
        RemoveFromTrip(""),
        ShareApartment(""),
        ClickOut(""),
        MapOpen(""),
        CheckoutSuccess(""),
        PbBookingOpened(""),
    }

    /**
     * params defaults to an empty map, so an event can go out with no parameters at all.
     */
    fun trackEvent(event: TrackingEvent, params: Map<String, String> = emptyMap()) {
        if (event.token.isEmpty()) return
        val adjustEvent = AdjustEvent(event.token)
        params.forEach { (key, value) -> adjustEvent.addCallbackParameter(key, value) }
        Adjust.trackEvent(adjustEvent)
    }
}
