/*
 * Supplies the fully qualified ThemeRegionViewModel class name as a string.
 */
package app.search.theme;

public final class ThemeRegionViewModelClassName {

    public static String getClassName() {
        return "com.brarivia.brarivia.ui.search.themes.ThemeRegionViewModel";
    }
}
