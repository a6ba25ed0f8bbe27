package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripDao;

public final class TripDaoProvider implements yr.a_2 {
    /**
     * TripDao comes from TripsDatabase, which must be built first; the result is returned through
     * ko.d_2.d.
     */
    public static TripDao provideTripDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return ko.d_2.d(daoModule.provideTripDao(tripsDatabase));
    }
}
