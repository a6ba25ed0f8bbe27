package app.di;

import app.mapping.ReviewMapper;

public abstract class CurrencyFormatterProvider implements javax.inject.Provider {
    /**
     * Returns the ReviewMapper from provideCurrencyFormatter, passed through ko.d_2.d.
     */
    public static ReviewMapper provideCurrencyFormatter(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideCurrencyFormatter());
    }
}
