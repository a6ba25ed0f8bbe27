package app.di;

import api.ThemeApi;

public abstract class ThemesApiProvider implements javax.inject.Provider {
    /**
     * Creates ThemeApi via provideThemesApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static ThemeApi provideThemesApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideThemesApi(retrofit));
    }
}
