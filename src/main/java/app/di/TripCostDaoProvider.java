package app.di;

import com.brarivia.brarivia.data.local.TripsDatabase;

import dao.TripUserDao;

public final class TripCostDaoProvider implements yr.a_2 {
    /**
     * TripUserDao comes from TripsDatabase via provideTripCostDao, so that database must exist
     * first; returned through ko.d_2.d.
     */
    public static TripUserDao provideTripCostDao(DaoModule daoModule, TripsDatabase tripsDatabase) {
        return ko.d_2.d(daoModule.provideTripCostDao(tripsDatabase));
    }
}
