package app.di;

import api.BookingApi;

public abstract class BookingApiProvider implements javax.inject.Provider {
    /**
     * Creates BookingApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static BookingApi provideBookingApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideBookingApi(retrofit));
    }
}
