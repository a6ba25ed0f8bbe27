package com.brarivia.brarivia.ui.trip.input.createtrip;

import ko.d_2;

import yr.a_2;

/**
 * Derives the key for the create trip view model from its class name.
 */
public final class CreateTripViewModelKey implements a_2 {
    public static String getViewModelKey() {
        return d_2.d(CreateTripViewModelName.getViewModelClassName());
    }
}
