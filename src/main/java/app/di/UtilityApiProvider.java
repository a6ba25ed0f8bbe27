package app.di;

import api.UtilityApi;

public final class UtilityApiProvider implements yr.a_2 {
    /**
     * Creates UtilityApi on the given Retrofit; the module's result is returned through ko.d_2.d.
     */
    public static UtilityApi provideUtilityApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideUtilityApi(retrofit));
    }
}
