package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripOfferDao;

public abstract class TripSearchDaoProvider implements javax.inject.Provider {
    /**
     * TripOfferDao comes from TripsDatabase via provideTripSearchDao, so that database must exist
     * first; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripOfferDao provideTripSearchDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripOfferDao(tripsDatabase));
    }
}
