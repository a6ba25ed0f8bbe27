/*
 * Supplies the fully qualified autocomplete view model class name as a constant string.
 */
package app.search;

public final class AutocompleteViewModelClassName {

    public static String className() {
        return "com.brarivia.brarivia.ui.search.autocomplete.AutocompleteViewModel";
    }
}
