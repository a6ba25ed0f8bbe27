/*
 * Gives the fully qualified MapScreenViewModel class name as a constant string.
 */
package com.brarivia.brarivia.ui.map;

public final class MapScreenViewModelClassName {
    public static String getClassName() {
        return "com.brarivia.brarivia.ui.map.MapScreenViewModel";
    }
}
