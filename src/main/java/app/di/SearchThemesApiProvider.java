package app.di;

import api.ThemeSearchApi;

public abstract class SearchThemesApiProvider implements javax.inject.Provider {
    /**
     * Creates ThemeSearchApi via provideSearchThemesApi on the given Retrofit; returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ThemeSearchApi provideSearchThemesApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideSearchThemesApi(retrofit));
    }
}
