package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripDao;

public abstract class TripDaoProvider implements javax.inject.Provider {
    /**
     * TripDao comes from TripsDatabase, which must be built first; the result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TripDao provideTripDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripDao(tripsDatabase));
    }
}
