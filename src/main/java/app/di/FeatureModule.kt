/*
 * Provides the app's model mappers, each built with a no-argument constructor and no scope, so
 * every injection gets a new instance. Dagger binds by return type alone, so method names such as
 * provideImageLoader or provideLocationTracker play no part in what is injected. Check the return
 * type when adding, removing or renaming a provider.
 */
package app.di

import app.filter.mapping.FilterSelectionMapper
import app.mapping.AmenityMapper
import app.mapping.BadgeMapper
import app.mapping.DescriptionMapper
import app.mapping.EssentialAmenityMapper
import app.mapping.PhotoMapper
import app.mapping.ProviderMapper
import app.mapping.ReviewMapper
import app.mapping.RoomMapper
import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripEntityMapper
import booking.GuestDetailsMapper
import dagger.Module
import dagger.Provides
import app.trips.mapping.TripOfferDtoMapper
import app.trips.mapping.TripOfferEntityMapper
import trip.mapping.TripRegionDtoMapper
import trip.mapping.TripRegionEntityMapper
import app.trip.mapping.TripUserDtoMapper
import app.trip.mapping.TripUserEntityMapper

@Module
class FeatureModule {

    /**
     * Two providers with the same return type in one component cause a duplicate binding error, so
     * each mapper type appears only once here.
     */
    @Provides
    fun provideTrackingHelper(): AmenityMapper = AmenityMapper()

    @Provides
    fun provideDeepLinkRouter(): FilterSelectionMapper = FilterSelectionMapper()

    @Provides
    fun provideExtrasBuilder(): GuestDetailsMapper = GuestDetailsMapper()

    /**
     * DTO and entity mappers come in pairs for trips, trip offers, regions and users, and each
     * pair is two separate bindings.
     */
    @Provides
    fun provideSessionCache(): TripDtoMapper = TripDtoMapper()

    @Provides
    fun provideSessionStore(): TripEntityMapper = TripEntityMapper()

    @Provides
    fun provideImageLoader(): TripOfferDtoMapper = TripOfferDtoMapper()

    @Provides
    fun provideImageCache(): TripOfferEntityMapper = TripOfferEntityMapper()

    @Provides
    fun provideMapHelper(): TripRegionDtoMapper = TripRegionDtoMapper()

    @Provides
    fun provideMapRenderer(): TripRegionEntityMapper = TripRegionEntityMapper()

    @Provides
    fun provideNotificationHelper(): TripUserDtoMapper = TripUserDtoMapper()

    @Provides
    fun provideNotificationChannel(): TripUserEntityMapper = TripUserEntityMapper()

    @Provides
    fun provideLocationTracker(): EssentialAmenityMapper = EssentialAmenityMapper()

    @Provides
    fun provideLocationCache(): PhotoMapper = PhotoMapper()

    @Provides
    fun provideRatingHelper(): DescriptionMapper = DescriptionMapper()

    @Provides
    fun provideShareHelper(): BadgeMapper = BadgeMapper()

    @Provides
    fun provideClipboardHelper(): ProviderMapper = ProviderMapper()

    @Provides
    fun provideCurrencyFormatter(): ReviewMapper = ReviewMapper()

    @Provides
    fun provideDateFormatter(): RoomMapper = RoomMapper()

}
