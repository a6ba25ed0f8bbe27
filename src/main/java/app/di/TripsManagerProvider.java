package app.di;

import android.content.Context;

import config.DomainManager;
import config.UserConfig;
import app.trip.dao.TripOfferUserDao;
import app.trips2.TripOfferActions;
import booking2.TripOfferFacade;
import booking2.TripRepository;
import app.trips3.TripLikeApi;

public abstract class TripsManagerProvider implements javax.inject.Provider {
    /**
     * Returns a TripLikeApi from the TripsModule singleton; it needs context, user config, domain
     * manager, trip repository, offer facade, offer actions and the offer-user DAO, passed in that
     * order, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static TripLikeApi provideTripsManager(Context context, UserConfig userConfig, DomainManager domainManager, TripRepository tripRepository, TripOfferFacade tripOfferFacade, TripOfferActions tripOfferActions, TripOfferUserDao tripOfferUserDao) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TripsModule.INSTANCE.provideTripsManager(context, userConfig, domainManager, tripRepository, tripOfferFacade, tripOfferActions, tripOfferUserDao));
    }
}
