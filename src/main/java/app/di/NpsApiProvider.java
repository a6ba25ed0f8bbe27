package app.di;

import api.NpsApi;

public final class NpsApiProvider implements yr.a_2 {
    /**
     * Creates NpsApi on the given Retrofit; the module's result is returned through ko.d_2.d.
     */
    public static NpsApi provideNpsApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideNpsApi(retrofit));
    }
}
