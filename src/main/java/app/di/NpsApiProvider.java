package app.di;

import api.NpsApi;

public abstract class NpsApiProvider implements javax.inject.Provider {
    /**
     * Creates NpsApi on the given Retrofit; the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static NpsApi provideNpsApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideNpsApi(retrofit));
    }
}
