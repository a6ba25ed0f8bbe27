package app.di;

import app.network.api.UserApi;

public abstract class TripUserApiProvider implements javax.inject.Provider {
    /**
     * Creates UserApi via provideTripUserApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static UserApi provideTripUserApi(ApiModule tripsApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tripsApiModule.provideTripUserApi(retrofit));
    }
}
