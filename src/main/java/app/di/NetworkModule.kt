/*
 * Builds the JSON, HTTP and Retrofit objects the app uses to reach its backends. One Moshi
 * instance carries the custom adapters. Four OkHttp clients differ only in which interceptors they
 * chain. Six Retrofit builders each pair a caller-supplied client and Moshi with a base URL read
 * from the backend config. Every call builds a new object, so whether clients or Moshi are shared,
 * and which client goes with which Retrofit, is decided by whoever wires these providers.
 */
package app.di

import com.brarivia.brarivia.data.domain.filter.FilterValueTypeAdapter
import com.brarivia.brarivia.data.model.booking.CostCategory
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.data.model.booking.PaymentDueDateType
import com.brarivia.brarivia.data.model.booking.PaymentStatusType
import com.brarivia.brarivia.data.moshi.AmenityAdapter
import com.brarivia.brarivia.data.moshi.AsyncMessageAdapter
import com.brarivia.brarivia.data.moshi.CharacteristicAdapter
import com.brarivia.brarivia.data.moshi.EssentialAmenityAdapter
import com.brarivia.brarivia.data.moshi.GsonCompatDateAdapter
import com.brarivia.brarivia.data.moshi.PoiAdapter
import com.brarivia.brarivia.data.moshi.SearchBackendDateAdapter
import com.brarivia.brarivia.data.moshi.UspAdapter
import com.brarivia.brarivia.data.moshi.ValueAdapter
import com.brarivia.brarivia.data.moshi.ValueWithCountAdapter
import com.brarivia.brarivia.model.search.DiscountType
import com.brarivia.brarivia.model.search.RoutingType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.BackendConfigManager
import dev.zacsweers.moshix.adapters.JsonString
import network.ErrorReportingCallAdapterFactory
import network.NetworkModule as InterceptorProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * In provideMoshi, adapters registered with add are consulted in the order added and ahead of
 * Moshi's built-ins. addLast keeps the reflective Kotlin factory behind all of them, so it only
 * serves types no earlier adapter claims. DiscountType and RoutingType map any unknown JSON name
 * to UNKNOWN, whereas the four booking enums have no fallback and fail parsing on an unknown name.
 * nullSafe lets a JSON null read as null instead of failing.
 */
class NetworkModule {

    // Moshi

    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(JsonString.JsonStringFactory())
        .add(GsonCompatDateAdapter())
        .add(SearchBackendDateAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(ValueAdapter())
        .add(ValueWithCountAdapter())
        .add(FilterValueTypeAdapter())
        .add(EssentialAmenityAdapter())
        .add(AmenityAdapter())
        .add(CharacteristicAdapter())
        .add(UspAdapter())
        .add(PoiAdapter())
        .add(DiscountType::class.java, EnumJsonAdapter.create(DiscountType::class.java).withUnknownFallback(DiscountType.UNKNOWN).nullSafe())
        .add(RoutingType::class.java, EnumJsonAdapter.create(RoutingType::class.java).withUnknownFallback(RoutingType.UNKNOWN).nullSafe())
        .add(CostType::class.java, EnumJsonAdapter.create(CostType::class.java).nullSafe())
        .add(CostCategory::class.java, EnumJsonAdapter.create(CostCategory::class.java).nullSafe())
        .add(PaymentDueDateType::class.java, EnumJsonAdapter.create(PaymentDueDateType::class.java).nullSafe())
        .add(PaymentStatusType::class.java, EnumJsonAdapter.create(PaymentStatusType::class.java).nullSafe())
        .add(AsyncMessageAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    // Clients
    fun provideDefaultOkHttpClient(interceptorProvider: InterceptorProvider): OkHttpClient {
        // Application interceptors run in the order added: device, then session manager, then
        // logging see each request on the way out, and the response comes back through them in
        // reverse. As a result, logging records the request as the first two left it. Connect and
        // read each allow 120 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(interceptorProvider.deviceInterceptor)
            .addInterceptor(interceptorProvider.sessionManager)
            .addInterceptor(interceptorProvider.loggingInterceptor)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Puts common-query, ops-log, no-content and converterFactory interceptors around the device
     * and logging pair. Because logging sits third, the logged request lacks changes made by the
     * three interceptors after it, while the logged response already reflects them.
     */
    fun provideFullOkHttpClient(interceptorProvider: InterceptorProvider): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptorProvider.deviceInterceptor)
            .addInterceptor(interceptorProvider.commonQueryInterceptor)
            .addInterceptor(interceptorProvider.loggingInterceptor)
            .addInterceptor(interceptorProvider.opsLogInterceptor)
            .addInterceptor(interceptorProvider.noContentInterceptor)
            .addInterceptor(interceptorProvider.converterFactory)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Starts with the auth interceptor instead of the device interceptor and has no session
     * manager; query, logging and converterFactory follow in that order.
     */
    fun provideSlimOkHttpClient(interceptorProvider: InterceptorProvider): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptorProvider.authInterceptor)
            .addInterceptor(interceptorProvider.commonQueryInterceptor)
            .addInterceptor(interceptorProvider.loggingInterceptor)
            .addInterceptor(interceptorProvider.converterFactory)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Smallest chain: only the device and logging interceptors, with the same 120-second connect
     * and read limits as the other clients.
     */
    fun provideLightOkHttpClient(interceptorProvider: InterceptorProvider): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptorProvider.deviceInterceptor)
            .addInterceptor(interceptorProvider.loggingInterceptor)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    // Retrofits

    fun provideApiRetrofit(
        okHttpClient: OkHttpClient,
        backendConfigManager: BackendConfigManager,
        moshi: Moshi
    ): Retrofit {
        // The base URL is read from the config once, when this runs, so later config changes reach
        // only Retrofits built afterwards. Retrofit rejects a base URL whose path does not end in
        // a slash. ErrorReportingCallAdapterFactory is asked before Retrofit's built-in call
        // adapters.
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.apiUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Uses profileUrl, the same base URL as provideProfileRetrofit, so the two differ only in the
     * client and Moshi passed in.
     */
    fun provideAnalyticsRetrofit(
        okHttpClient: OkHttpClient,
        backendConfigManager: BackendConfigManager,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.profileUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Takes moshi before backendConfigManager, unlike its siblings, so positional callers must
     * pass arguments in this order; the base URL is searchUrl.
     */
    fun provideSearchRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        backendConfigManager: BackendConfigManager,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.searchUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Same as the API builder except that the base URL is mediaUrl.
     */
    fun provideMediaRetrofit(
        okHttpClient: OkHttpClient,
        backendConfigManager: BackendConfigManager,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.mediaUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Base URL comes from config.profileUrl.
     */
    fun provideProfileRetrofit(
        okHttpClient: OkHttpClient,
        backendConfigManager: BackendConfigManager,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.profileUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideTripsRetrofit(
        okHttpClient: OkHttpClient,
        backendConfigManager: BackendConfigManager,
        moshi: Moshi
    ): Retrofit {
        // Points at tripsUrl. Like every builder here it installs a single converter, so request
        // and response bodies must be types the supplied Moshi can adapt.
        return Retrofit.Builder()
            .baseUrl(backendConfigManager.config.tripsUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
