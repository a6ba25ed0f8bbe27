package app.di;

import app.mapping.ProviderMapper;

public final class ClipboardHelperProvider implements yr.a_2 {
    /**
     * Returns the ProviderMapper from provideClipboardHelper, passed through ko.d_2.d.
     */
    public static ProviderMapper provideClipboardHelper(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideClipboardHelper());
    }
}
