package app.di;

import api.BookingApi;

public final class BookingApiProvider implements yr.a_2 {
    /**
     * Creates BookingApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static BookingApi provideBookingApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideBookingApi(retrofit));
    }
}
