package app.di;

import api.ThemeSearchApi;

public final class SearchThemesApiProvider implements yr.a_2 {
    /**
     * Creates ThemeSearchApi via provideSearchThemesApi on the given Retrofit; returned through
     * ko.d_2.d.
     */
    public static ThemeSearchApi provideSearchThemesApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideSearchThemesApi(retrofit));
    }
}
