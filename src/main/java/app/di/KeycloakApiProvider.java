package app.di;

import api.AuthApi;

public final class KeycloakApiProvider implements yr.a_2 {
    /**
     * Creates AuthApi via provideKeycloakApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static AuthApi provideKeycloakApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideKeycloakApi(retrofit));
    }
}
