/*
 * Returns the StartViewModel class name as a key, throwing if it is null.
 */
package com.brarivia.brarivia.ui.splash;

public abstract class StartViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StartViewModelName.getViewModelClassName());
    }
}
