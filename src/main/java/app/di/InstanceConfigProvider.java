package app.di;

import android.content.SharedPreferences;

import config.InstanceConfig;

public final class InstanceConfigProvider implements yr.a_2 {
    /**
     * Instance config is built from the given SharedPreferences, so which preferences are injected
     * decides what it reads; result goes through ko.d_2.d.
     */
    public static InstanceConfig provideInstanceConfig(AppModule appModule, SharedPreferences sharedPreferences) {
        return ko.d_2.d(appModule.provideInstanceConfig(sharedPreferences));
    }
}
