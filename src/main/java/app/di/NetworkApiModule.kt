/*
 * Creates eleven more Retrofit service interfaces in the same way as ApiModule and from the same
 * unqualified Retrofit binding, so they all share one base URL, HTTP client and converters.
 * Aliased imports hide the real types: KeycloakApi is api.AuthApi, LoginApi is api.AccountApi and
 * UtilityApi is api.BrariviaApi, and those real types are what Dagger binds. If both modules sit
 * in one component, providing the same interface in both makes Dagger report a duplicate binding.
 */
package app.di

import api.BookingApi
import api.FeaturedDestinationApi as FeaturedDestinationsApi
import api.AuthApi as KeycloakApi
import api.AccountApi as LoginApi
import api.OfferApi as OffersApi
import api.PopularDestinationApi as PopularDestinationsApi
import api.RecommendationApi as RecommendationsApi
import api.RegionApi as RegionsApi
import api.SearchApi
import api.ThemeSearchApi as SearchThemesApi
import api.BrariviaApi as UtilityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NetworkApiModule {
    @Provides
    fun provideLoginApi(retrofit: Retrofit): LoginApi {
        return retrofit.create(LoginApi::class.java)
    }

    @Provides
    fun provideSearchApi(retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }

    @Provides
    fun provideOffersApi(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    /**
     * A consumer that injects api.AuthApi gets this proxy, because the name KeycloakApi exists
     * only in this file.
     */
    @Provides
    fun provideKeycloakApi(retrofit: Retrofit): KeycloakApi {
        return retrofit.create(KeycloakApi::class.java)
    }

    @Provides
    fun provideBookingApi(retrofit: Retrofit): BookingApi {
        return retrofit.create(BookingApi::class.java)
    }

    @Provides
    fun provideRecommendationsApi(retrofit: Retrofit): RecommendationsApi {
        return retrofit.create(RecommendationsApi::class.java)
    }

    @Provides
    fun provideFeaturedDestinationsApi(retrofit: Retrofit): FeaturedDestinationsApi {
        return retrofit.create(FeaturedDestinationsApi::class.java)
    }

    @Provides
    fun providePopularDestinationsApi(retrofit: Retrofit): PopularDestinationsApi {
        return retrofit.create(PopularDestinationsApi::class.java)
    }

    @Provides
    fun provideSearchThemesApi(retrofit: Retrofit): SearchThemesApi {
        return retrofit.create(SearchThemesApi::class.java)
    }

    @Provides
    fun provideUtilityApi(retrofit: Retrofit): UtilityApi {
        return retrofit.create(UtilityApi::class.java)
    }

    @Provides
    fun provideRegionsApi(retrofit: Retrofit): RegionsApi {
        return retrofit.create(RegionsApi::class.java)
    }
}
