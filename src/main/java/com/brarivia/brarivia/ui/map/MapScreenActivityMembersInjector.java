/*
 * Stores a TripLikeApi into MapScreenActivity's tripsInteractor field, the only field this class
 * sets.
 */
package com.brarivia.brarivia.ui.map;

import app.trips3.TripLikeApi;

import dagger.MembersInjector;

public abstract class MapScreenActivityMembersInjector implements MembersInjector<MapScreenActivity> {
    public static void injectTripsInteractor(MapScreenActivity instance, TripLikeApi tripsInteractor) {
        instance.tripsInteractor = tripsInteractor;
    }
}
