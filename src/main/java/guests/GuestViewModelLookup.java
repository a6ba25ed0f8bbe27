package guests;

import provider.KeyProvider;

public final class GuestViewModelLookup implements KeyProvider {
    /**
     * Returns the guest view model class name, failing if it is null.
     */
    public static String lookupClassName() {
        return util.KeyUtils.checkNotNull(GuestViewModelClassName.className());
    }
}
