package com.brarivia.brarivia.ui.trip.input.renametrip;

import ko.d_2;

/**
 * Derives the key for the rename trip view model from its class name.
 */
public final class RenameTripViewModelKey implements yr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(RenameTripViewModelName.getViewModelClassName());
    }
}
