package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripUserJoinDao;

public final class TripPhotoDaoProvider implements yr.a_2 {
    /**
     * TripUserJoinDao comes from TripsDatabase via provideTripPhotoDao, so that database must
     * exist first; returned through ko.d_2.d.
     */
    public static TripUserJoinDao provideTripPhotoDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return ko.d_2.d(daoModule.provideTripPhotoDao(tripsDatabase));
    }
}
