/*
 * Supplies a GuestDetailsMapper from the FeatureModule argument, adding nothing beyond a null
 * check.
 */
package app.di;

import booking.GuestDetailsMapper;

public abstract class ExtrasBuilderProvider implements javax.inject.Provider {
    /**
     * Returns the GuestDetailsMapper from provideExtrasBuilder, passed through Preconditions.checkNotNullFromProvides.
     */
    public static GuestDetailsMapper provideExtrasBuilder(FeatureModule featureModule) {
        // The module call runs each time this method is invoked; a null result fails loudly.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideExtrasBuilder());
    }
}
