package app.di;

import booking.GuestDetailsMapper;

public final class ExtrasBuilderProvider implements yr.a_2 {
    /**
     * Returns the GuestDetailsMapper from provideExtrasBuilder, passed through ko.d_2.d.
     */
    public static GuestDetailsMapper provideExtrasBuilder(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideExtrasBuilder());
    }
}
