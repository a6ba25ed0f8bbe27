package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripUserJoinDao;

public abstract class TripPhotoDaoProvider implements javax.inject.Provider {
    /**
     * TripUserJoinDao comes from TripsDatabase via provideTripPhotoDao, so that database must
     * exist first; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripUserJoinDao provideTripPhotoDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripLocationDao(tripsDatabase));
    }
}
