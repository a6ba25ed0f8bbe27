package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripOfferUserDao;

public final class TripDetailDaoProvider implements yr.a_2 {
    /**
     * TripOfferUserDao comes from TripsDatabase via provideTripDetailDao, so that database must be
     * built first; returned through ko.d_2.d.
     */
    public static TripOfferUserDao provideTripDetailDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return ko.d_2.d(daoModule.provideTripDetailDao(tripsDatabase));
    }
}
