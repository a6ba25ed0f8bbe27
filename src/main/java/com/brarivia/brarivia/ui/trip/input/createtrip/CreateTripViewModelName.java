/*
 * Supplies the fully qualified CreateTripViewModel class name as a constant string.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip;

public final class CreateTripViewModelName {
    public static String getViewModelClassName() {
        return "com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripViewModel";
    }
}
