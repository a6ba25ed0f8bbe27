/*
 * Turns the shared Retrofit instance into implementations of several HTTP service interfaces.
 * Every function here calls retrofit.create with one interface class, so the base URL, client and
 * converters all come from the single Retrofit binding passed in as the parameter. Several imports
 * carry aliases, and Dagger keys each binding on the real type, such as api.GoogleConversionApi
 * behind ConversionTrackingApi, not on the local name.
 */
package app.di

import api.BannerMessageApi as AppServicesApi
import api.GoogleConversionApi as ConversionTrackingApi
import api.DirectionsApi
import api.DomainSuggestApi as DomainApi
import api.NpsApi
import api.ThemeApi as ThemesApi
import app.network.api.TripApartmentApi as TripOfferApi
import app.network.api.UserApi as TripUserApi
import app.network.api.DeviceApi
import app.network.api.TripApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * There is no scope annotation, so Dagger runs this again and gets a new proxy for each
     * injection point; create only builds the proxy, and no request is made until one of its
     * methods is called.
     */
    @Provides
    fun provideNpsApi(retrofit: Retrofit): NpsApi {
        return retrofit.create(NpsApi::class.java)
    }

    @Provides
    fun provideFbConversionApi(retrofit: Retrofit): ConversionTrackingApi {
        return retrofit.create(ConversionTrackingApi::class.java)
    }

    @Provides
    fun provideDirectionsApi(retrofit: Retrofit): DirectionsApi {
        return retrofit.create(DirectionsApi::class.java)
    }

    @Provides
    fun provideAppServicesApi(retrofit: Retrofit): AppServicesApi {
        return retrofit.create(AppServicesApi::class.java)
    }

    @Provides
    fun provideDomainApi(retrofit: Retrofit): DomainApi {
        return retrofit.create(DomainApi::class.java)
    }

    @Provides
    fun provideThemesApi(retrofit: Retrofit): ThemesApi {
        return retrofit.create(ThemesApi::class.java)
    }

    fun provideDeviceApi(
        retrofit: Retrofit,
    ): DeviceApi = retrofit.create(DeviceApi::class.java)

    fun provideTripOfferApi(
        retrofit: Retrofit,
    ): TripOfferApi = retrofit.create(TripOfferApi::class.java)

    fun provideTripUserApi(
        retrofit: Retrofit,
    ): TripUserApi = retrofit.create(TripUserApi::class.java)

    fun provideTripApi(
        retrofit: Retrofit,
    ): TripApi = retrofit.create(TripApi::class.java)
}
