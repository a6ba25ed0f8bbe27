package app.di;

import api.RegionApi;

public final class RegionsApiProvider implements yr.a_2 {
    /**
     * Creates RegionApi via provideRegionsApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static RegionApi provideRegionsApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideRegionsApi(retrofit));
    }
}
