package app.search;

import util.KeyUtils;

import provider.KeyProvider;

public final class AutocompleteViewModelLookup implements KeyProvider {
    /**
     * Returns the autocomplete view model class name, failing if it is null.
     */
    public static String lookupClassName() {
        return KeyUtils.checkNotNull(AutocompleteViewModelClassName.className());
    }
}
