/*
 * Gives each custom event a name and writes it, with its properties, to the debug log under the
 * tag AirshipEvent; nothing else is done with it.
 */
package com.brarivia.brarivia.notifications.airship

import android.util.Log

/**
 * Airship custom events. The Airship SDK here is a stand-in without analytics, so an event is only
 * written to the debug log and sent nowhere.
 */
object AirshipEvent {

    enum class Event {
        Search,
        ApartmentDetails,
        ApartmentDetailsPriceUpdate,
        Outbound,
        Checkout,
        CheckoutSuccess,
        ClickOut,
        CreateTrip,
        UpdateTrip,
        FavoriteApartment,
        RemoveFromTrip,
        ShareApartment,
    }

    fun logEvent(event: Event, properties: Map<String, Any>) {
        // The map prints through its toString, so Search with one property logs as "Search
        // {city=Rome}".
        Log.d("AirshipEvent", "${event.name} $properties")
    }
}
