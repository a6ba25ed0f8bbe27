/*
 * Supplies a ReviewMapper by delegating to FeatureModule, which takes no arguments to build it.
 */
package app.di;

import app.mapping.ReviewMapper;

public abstract class CurrencyFormatterProvider implements javax.inject.Provider {
    /**
     * Returns the ReviewMapper from provideCurrencyFormatter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ReviewMapper provideCurrencyFormatter(FeatureModule featureModule) {
        // checkNotNullFromProvides throws on a null result, so this path never hands out null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideCurrencyFormatter());
    }
}
