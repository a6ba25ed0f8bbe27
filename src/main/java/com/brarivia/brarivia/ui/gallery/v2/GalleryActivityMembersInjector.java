/*
 * Writes the trip-like API into a GalleryActivity instance; because it assigns the field directly
 * from this package, tripsInteractor cannot be private.
 */
package com.brarivia.brarivia.ui.gallery.v2;

import app.trips3.TripLikeApi;

import dagger.MembersInjector;

/**
 * Static setter writing straight into GalleryActivity's injected field, called once during
 * injection.
 */
public abstract class GalleryActivityMembersInjector implements MembersInjector<GalleryActivity> {
    public static void injectTripsInteractor(GalleryActivity instance, TripLikeApi tripsInteractor) {
        instance.tripsInteractor = tripsInteractor;
    }
}
