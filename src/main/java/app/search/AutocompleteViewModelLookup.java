/*
 * Returns the autocomplete view model class name after Dagger's null check for provided values.
 */
package app.search;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AutocompleteViewModelLookup implements Provider {
    public static String lookupClassName() {
        return Preconditions.checkNotNullFromProvides(AutocompleteViewModelClassName.className());
    }
}
