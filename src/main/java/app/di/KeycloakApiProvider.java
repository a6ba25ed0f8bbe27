package app.di;

import api.AuthApi;

public abstract class KeycloakApiProvider implements javax.inject.Provider {
    /**
     * Creates AuthApi via provideKeycloakApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static AuthApi provideKeycloakApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideKeycloakApi(retrofit));
    }
}
