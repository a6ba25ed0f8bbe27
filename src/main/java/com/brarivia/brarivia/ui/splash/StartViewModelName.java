/*
 * Supplies the fully qualified StartViewModel class name as a string.
 */
package com.brarivia.brarivia.ui.splash;

public final class StartViewModelName {
    public static String getViewModelClassName() {
        return "com.brarivia.brarivia.ui.splash.StartViewModel";
    }
}
