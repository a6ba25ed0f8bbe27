package com.brarivia.brarivia.ui.splash;

/**
 * Derives the key for the start view model from its class name.
 */
public final class StartViewModelKey implements yr.a_2 {
    public static String getViewModelKey() {
        return ko.d_2.d(StartViewModelName.getViewModelClassName());
    }
}
