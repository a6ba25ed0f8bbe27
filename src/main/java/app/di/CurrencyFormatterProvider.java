package app.di;

import app.mapping.ReviewMapper;

public final class CurrencyFormatterProvider implements yr.a_2 {
    /**
     * Returns the ReviewMapper from provideCurrencyFormatter, passed through ko.d_2.d.
     */
    public static ReviewMapper provideCurrencyFormatter(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideCurrencyFormatter());
    }
}
