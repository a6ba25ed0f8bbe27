package app.di;

import api.AccountApi;

public final class LoginApiProvider implements yr.a_2 {
    /**
     * Creates AccountApi via provideLoginApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static AccountApi provideLoginApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideLoginApi(retrofit));
    }
}
