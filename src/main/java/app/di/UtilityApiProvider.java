package app.di;

import api.UtilityApi;

public final class UtilityApiProvider implements javax.inject.Provider {
    /**
     * Creates UtilityApi on the given Retrofit; the module's result is returned through ko.d_2.d.
     */
    public static UtilityApi provideUtilityApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideUtilityApi(retrofit));
    }
}
