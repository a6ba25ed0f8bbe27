/*
 * Supplies the fully qualified UserNameInputViewModel class name as a constant string.
 */
package com.brarivia.brarivia.ui.trip.input.username;

public final class UserNameInputViewModelName {
    public static String getViewModelClassName() {
        return "com.brarivia.brarivia.ui.trip.input.username.UserNameInputViewModel";
    }
}
