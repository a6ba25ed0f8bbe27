/*
 * Supplies the Moshi JSON instance obtained from NetworkModule, with no other inputs.
 */
package app.di;

import com.squareup.moshi.Moshi;

public abstract class MoshiProvider implements javax.inject.Provider {
    /**
     * Moshi comes from NetworkModule; returned through Preconditions.checkNotNullFromProvides.
     */
    public static Moshi provideMoshi(NetworkModule networkModule) {
        // Null from provideMoshi causes checkNotNullFromProvides to throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideMoshi());
    }
}
