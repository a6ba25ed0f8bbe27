/*
 * Provides the ThemeRegionViewModel class-name string as a key, passed through Dagger's non-null
 * check.
 */
package app.search.theme;

public abstract class ThemeRegionViewModelKeyProvider implements javax.inject.Provider {

    public static String provideKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ThemeRegionViewModelClassName.getClassName());
    }
}
