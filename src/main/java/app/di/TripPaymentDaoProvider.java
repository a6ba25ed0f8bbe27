package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripRegionDao;

public final class TripPaymentDaoProvider implements yr.a_2 {
    /**
     * TripRegionDao comes from TripsDatabase via provideTripPaymentDao, so that database must
     * exist first; returned through ko.d_2.d.
     */
    public static TripRegionDao provideTripPaymentDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return ko.d_2.d(daoModule.provideTripPaymentDao(tripsDatabase));
    }
}
