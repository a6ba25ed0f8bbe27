/*
 * Supplies a ProviderMapper by delegating to the FeatureModule argument; no other inputs are
 * needed.
 */
package app.di;

import app.mapping.ProviderMapper;

/**
 * Abstract with a static method, so callers use it without creating an instance.
 */
public abstract class ClipboardHelperProvider implements javax.inject.Provider {
    /**
     * Returns the ProviderMapper from provideClipboardHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ProviderMapper provideClipboardHelper(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideClipboardHelper());
    }
}
