package app.di;

import app.mapping.BadgeMapper;

public final class ShareHelperProvider implements yr.a_2 {
    /**
     * Returns the BadgeMapper from provideShareHelper, passed through ko.d_2.d.
     */
    public static BadgeMapper provideShareHelper(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideShareHelper());
    }
}
