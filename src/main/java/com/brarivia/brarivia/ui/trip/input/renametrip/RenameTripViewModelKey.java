/*
 * Returns the RenameTripViewModel class name as a key, throwing if the name is null.
 */
package com.brarivia.brarivia.ui.trip.input.renametrip;

import dagger.internal.Preconditions;

public abstract class RenameTripViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RenameTripViewModelName.getViewModelClassName());
    }
}
