package com.brarivia.brarivia.ui.trip.input.username;

/**
 * Derives the key for the user name input view model from its class name.
 */
public final class UserNameInputViewModelKey implements yr.a_2 {
    public static String getViewModelKey() {
        return ko.d_2.d(UserNameInputViewModelName.getViewModelClassName());
    }
}
