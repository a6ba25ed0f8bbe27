/*
 * Returns the UserNameInputViewModel class name as a key, throwing if it is null.
 */
package com.brarivia.brarivia.ui.trip.input.username;

public abstract class UserNameInputViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserNameInputViewModelName.getViewModelClassName());
    }
}
