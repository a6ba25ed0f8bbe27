package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiProvider implements yr.a_2 {
    /**
     * Moshi comes from NetworkModule; returned through ko.d_2.d.
     */
    public static Moshi provideMoshi(NetworkModule networkModule) {
        return ko.d_2.d(networkModule.provideMoshi());
    }
}
