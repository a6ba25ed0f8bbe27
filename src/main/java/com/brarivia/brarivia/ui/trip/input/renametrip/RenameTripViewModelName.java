/*
 * Supplies the fully qualified RenameTripViewModel class name as a constant string.
 */
package com.brarivia.brarivia.ui.trip.input.renametrip;

public final class RenameTripViewModelName {
    public static String getViewModelClassName() {
        return "com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripViewModel";
    }
}
