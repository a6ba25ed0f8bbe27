package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import app.trip.dao.TripOfferUserDao;

public abstract class TripDetailDaoProvider implements javax.inject.Provider {
    /**
     * TripOfferUserDao comes from TripsDatabase via provideTripDetailDao, so that database must be
     * built first; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripOfferUserDao provideTripDetailDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideTripReviewDao(tripsDatabase));
    }
}
