package app.di;

import api.AccountApi;

public abstract class LoginApiProvider implements javax.inject.Provider {
    /**
     * Creates AccountApi via provideLoginApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static AccountApi provideLoginApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideLoginApi(retrofit));
    }
}
