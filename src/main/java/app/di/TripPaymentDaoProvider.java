package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripRegionDao;

public abstract class TripPaymentDaoProvider implements javax.inject.Provider {
    /**
     * TripRegionDao comes from TripsDatabase via provideTripPaymentDao, so that database must
     * exist first; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripRegionDao provideTripPaymentDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripPaymentDao(tripsDatabase));
    }
}
