package app.di;

import api.ThemeApi;

public final class ThemesApiProvider implements yr.a_2 {
    /**
     * Creates ThemeApi via provideThemesApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static ThemeApi provideThemesApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideThemesApi(retrofit));
    }
}
