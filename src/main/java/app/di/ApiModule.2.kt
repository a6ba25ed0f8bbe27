package app.di

import app.network.api.DeviceApi
import app.network.api.TripApi
import api.TripOfferApi
import api.TripUserApi
import retrofit2.Retrofit

/**
 * Each API is created from whichever Retrofit the caller passes in. That Retrofit's base URL and
 * client decide which host and interceptors apply.
 */
class ApiModule {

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
