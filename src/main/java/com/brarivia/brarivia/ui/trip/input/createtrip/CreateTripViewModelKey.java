/*
 * Returns the CreateTripViewModel class name as a key, throwing if the name provider gives null.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CreateTripViewModelKey implements Provider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CreateTripViewModelName.getViewModelClassName());
    }
}
