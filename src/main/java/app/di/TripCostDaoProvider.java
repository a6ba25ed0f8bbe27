package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripUserDao;

public abstract class TripCostDaoProvider implements javax.inject.Provider {
    /**
     * TripUserDao comes from TripsDatabase via provideTripCostDao, so that database must exist
     * first; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripUserDao provideTripCostDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripUserDao(tripsDatabase));
    }
}
