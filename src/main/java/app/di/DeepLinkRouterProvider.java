package app.di;

import app.filter.mapping.FilterSelectionMapper;

public final class DeepLinkRouterProvider implements yr.a_2 {
    /**
     * Returns the FilterSelectionMapper from provideDeepLinkRouter, passed through ko.d_2.d.
     */
    public static FilterSelectionMapper provideDeepLinkRouter(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideDeepLinkRouter());
    }
}
