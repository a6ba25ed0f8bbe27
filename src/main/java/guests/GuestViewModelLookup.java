/*
 * Returns the guest view model class name after Dagger's null check for provided values.
 */
package guests;

import javax.inject.Provider;

public abstract class GuestViewModelLookup implements Provider {
    public static String lookupClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GuestViewModelClassName.className());
    }
}
