/*
 * This module is declared as an object, so Dagger calls these providers without creating a module
 * instance. It supplies trip helpers, a recommendation cache backed by JSON files and the
 * TripLikeApi implementation.
 */
package app.di

import android.content.Context
import app.storage.JsonFileStore
import app.storage.SearchRecommendationCache
import app.trips2.TripOfferActions
import app.trip.dao.TripOfferUserDao
import app.trips3.TripLikeApi
import app.trips3.TripLikeManager
import booking2.TripOfferFacade
import booking2.TripRepository
import config.DomainManager
import config.UserConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import trips.TripsHelper

@Module
object TripsModule {

    @Provides
    fun provideTripsHelper(): TripsHelper = TripsHelper()

    @Provides
    fun provideTripsStore(@ApplicationContext context: Context): SearchRecommendationCache = SearchRecommendationCache(
        JsonFileStore(context)
    )

    /**
     * Dagger matches parameters by type only, so names such as likeOfferUseCase for
     * TripOfferActions do not matter. All seven parameter types must be bound in the component for
     * this to compile.
     */
    @Provides
    fun provideTripsManager(@ApplicationContext context: Context,
                            userConfig: UserConfig,
                            domainManager: DomainManager,
                            tripsRepository: TripRepository,
                            tripContentsRepository: TripOfferFacade,
                            likeOfferUseCase: TripOfferActions,
                            tripOfferUserJoinDao: TripOfferUserDao ): TripLikeApi =
        TripLikeManager(context, userConfig, domainManager, tripsRepository,
            tripContentsRepository, likeOfferUseCase, tripOfferUserJoinDao)

}
