package app.di;

import api.RegionApi;

public abstract class RegionsApiProvider implements javax.inject.Provider {
    /**
     * Creates RegionApi via provideRegionsApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static RegionApi provideRegionsApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideRegionsApi(retrofit));
    }
}
