package app.di;

import api.BrariviaApi;

public abstract class UtilityApiProvider implements javax.inject.Provider {
    /**
     * Creates BrariviaApi on the given Retrofit; the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static BrariviaApi provideUtilityApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideUtilityApi(retrofit));
    }
}
