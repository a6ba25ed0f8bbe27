/*
 * Sets the four dependency fields of OfferPoiMapActivity by direct assignment, one static method
 * per field, with no null checks. Calls may come in any order, and a repeated call replaces the
 * earlier value.
 */
package com.brarivia.brarivia.ui.details;

import com.brarivia.brarivia.ui.calendar.AlternativeDatesState;

import api.DirectionsApi;
import api.OfferApi;
import config.BackendConfigManager;

import dagger.MembersInjector;

public abstract class OfferPoiMapActivityMembersInjector implements MembersInjector<OfferPoiMapActivity> {
    public static void injectAlternativeDatesState(OfferPoiMapActivity instance, AlternativeDatesState alternativeDatesState) {
        instance.alternativeDatesState = alternativeDatesState;
    }

    public static void injectOffersApi(OfferPoiMapActivity instance, OfferApi offersApi) {
        instance.offersApi = offersApi;
    }

    public static void injectDirectionsApi(OfferPoiMapActivity instance, DirectionsApi directionsApi) {
        instance.directionsApi = directionsApi;
    }

    /**
     * The same BackendConfigManager type also goes into ReviewsActivity and the gallery
     * activities, under differing field names.
     */
    public static void injectBackendConfigManager(OfferPoiMapActivity instance, BackendConfigManager backendConfigManager) {
        instance.backendConfigManager = backendConfigManager;
    }
}
