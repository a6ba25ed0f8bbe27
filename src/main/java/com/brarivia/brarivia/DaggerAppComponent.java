/*
 * Builds the app's object graph by hand. A Builder creates the singleton component, and from it
 * come the activity-retained, activity, fragment, service and view-model components. Each of these
 * holds a reference back to the singleton and resolves every dependency by calling its provider
 * methods. Objects kept in synchronized, lazily filled fields are built once per singleton
 * component, while every other provider asks its module or constructor again on each call, so two
 * fields injected from such a provider can receive separate objects. Fragments hand view-model
 * requests to their activity component, which pairs the class-name keys in
 * ViewModelCImpl.VIEW_MODELS with a ViewModelCBuilder; the view-model component maps the same
 * names, by array index, to lambdas that construct a view model only when asked. Each component
 * builder demands its Hilt-supplied argument in build() and throws if it was never set.
 */
package com.brarivia.brarivia;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.di.ApiModule;
import app.di.AppModule;
import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.FeatureModule;
import app.di.NetworkApiModule;
import app.di.NetworkModule;
import app.di.SearchModule;
import app.di.TripsModule;
import config.BackendConfigManager;
import config.Config;
import config.DomainManager;
import config.FeatureConfig;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application's component, written by hand in the shape Hilt generates it: one object per
 * Hilt component (singleton, activity-retained, activity, fragment, service, view model), each
 * extending the project's component base (ReceiverBase, EntryPointBase, ActivityBase,
 * CompositeBase, ServiceBase, ProviderBase) and injecting through the *MembersInjector static
 * setters. Bindings come from the project's modules (app.di); what the modules build from the app's
 * context, databases, clients and the sign-in services is made once per application, as the
 * singleton component holds it, and the rest is built per request, as the modules declare.
 */
public final class DaggerAppComponent {
  /**
   * No instances are made; the component is reached only through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder, so each build() yields a separate singleton component with
   * its own cache of once-per-component objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Only applicationContextModule must be set before build(); any other module left null here is
     * replaced with a new default instance by the SingletonCImpl constructor.
     */
    private ApplicationContextModule applicationContextModule;
    private AppModule appModule;
    private NetworkModule networkModule;
    private NetworkApiModule networkApiModule;
    private ApiModule apiModule;
    private FeatureModule featureModule;
    private SearchModule searchModule;
    private DaoModule daoModule;
    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull, so passing null fails here with a
     * NullPointerException instead of falling back to a default module later.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkApiModule(NetworkApiModule networkApiModule) {
      this.networkApiModule = Preconditions.checkNotNull(networkApiModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder featureModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule was never set, because every
     * Context-based provider reads it. The constructor copies the Builder's fields, so setter
     * calls made on the same Builder after build() do not change the component already returned.
     */
    public ReceiverBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(this);
    }
  }

  // ------------------------------------------------------------------ singleton component

  private static final class SingletonCImpl extends ReceiverBase {
    /**
     * Root component: the other components in this file each keep a reference to one
     * SingletonCImpl and resolve their bindings through it, reaching these module fields directly,
     * for example as s.featureModule or s.appModule.
     */
    private final ApplicationContextModule applicationContextModule;
    private final AppModule appModule;
    private final NetworkModule networkModule;
    private final NetworkApiModule networkApiModule;
    private final ApiModule apiModule;
    private final FeatureModule featureModule;
    private final SearchModule searchModule;
    private final DaoModule daoModule;
    private final DatabaseModule databaseModule;

    // Held once per application.
    private Moshi moshi;
    /**
     * Network setup object passed to all four OkHttp client providers, so the clients share this
     * one instance.
     */
    private network.NetworkModule interceptors;
    /**
     * Four cached clients: apiRetrofit and searchRetrofit run on fullClient, profileRetrofit on
     * defaultClient, tripsRetrofit on slimClient and analyticsRetrofit on lightClient.
     */
    private OkHttpClient defaultClient;
    private OkHttpClient fullClient;
    private OkHttpClient slimClient;
    private OkHttpClient lightClient;
    /**
     * The Retrofit instances are cached, but the API interfaces made from them are not:
     * accountApi(), offerApi() and the rest ask their module again on every call, over the same
     * cached Retrofit.
     */
    private Retrofit apiRetrofit;
    private Retrofit searchRetrofit;
    private Retrofit profileRetrofit;
    private Retrofit tripsRetrofit;
    private Retrofit analyticsRetrofit;
    /**
     * Each database is created once with the cached Moshi; the DAO providers below read their DAOs
     * from these two instances.
     */
    private com.brarivia.brarivia.data.local.TripsDatabase tripsDatabase;
    private com.brarivia.brarivia.data.local.BookingDatabase bookingDatabase;
    /**
     * Auth state is kept once per component, so login screens, trip services and checkout all work
     * against the same managers.
     */
    private app.auth.AuthManager authManager;
    private auth.KeycloakAuthManager keycloakAuthManager;
    private auth2.AuthStateManager authStateManager;
    private app.trips3.TripLikeApi tripLikeApi;
    private app.search6.SearchContextProvider searchContextProvider;
    private app.recent.RecentSearchRepository recentSearchRepository;
    private app.recent.RecentlyViewedOffersRepository recentlyViewedOffersRepository;

    /**
     * A module given to the Builder is kept as it is; otherwise a fresh default module is made.
     * applicationContextModule has no default because build() has already required it.
     */
    SingletonCImpl(Builder builder) {
      this.applicationContextModule = builder.applicationContextModule;
      this.appModule = builder.appModule != null ? builder.appModule : new AppModule();
      this.networkModule = builder.networkModule != null ? builder.networkModule : new NetworkModule();
      this.networkApiModule = builder.networkApiModule != null ? builder.networkApiModule : new NetworkApiModule();
      this.apiModule = builder.apiModule != null ? builder.apiModule : new ApiModule();
      this.featureModule = builder.featureModule != null ? builder.featureModule : new FeatureModule();
      this.searchModule = builder.searchModule != null ? builder.searchModule : new SearchModule();
      this.daoModule = builder.daoModule != null ? builder.daoModule : new DaoModule();
      this.databaseModule = builder.databaseModule != null ? builder.databaseModule : new DatabaseModule();
    }

    // ---- application and app-wide settings (AppModule)

    Context context() {
      // Every provider that needs a Context goes through this call, which reads the Context out of
      // the ApplicationContextModule handed to the Builder.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    SharedPreferences defaultPreferences() {
      // Not cached, like the other unsynchronized providers in this group: each call asks
      // appModule again, and whether the same preferences object comes back is up to the module.
      return appModule.provideDefaultPreferences(context());
    }

    SharedPreferences abTestPreferences() {
      return appModule.provideAbTestPreferences(context());
    }

    SharedPreferences localAbTestPreferences() {
      return appModule.provideLocalAbTestPreferences(context());
    }

    DomainManager domainManager() {
      return appModule.provideDomainManager(context());
    }

    LanguageManager languageManager() {
      // Resolves domainManager() afresh for its argument; whether this DomainManager is the same
      // object handed to other consumers depends on the module.
      return appModule.provideLanguageManager(context(), domainManager());
    }

    com.brarivia.brarivia.model.AppInfo appInfo() {
      return appModule.providesAppInfo(context());
    }

    analytics2.HolidalyticTracker holidalyticTracker() {
      return appModule.provideFirebaseTracker(context());
    }

    UserConfig userConfig() {
      // Each call resolves four inputs again, including the tracker and the app info. Because most
      // screens and many providers call userConfig(), this chain runs often.
      return appModule.provideUserConfig(defaultPreferences(), appInfo(), domainManager(), holidalyticTracker());
    }

    InstanceConfig instanceConfig() {
      return appModule.provideInstanceConfig(defaultPreferences());
    }

    BackendConfigManager backendConfigManager() {
      return appModule.providesBackendConfigManager(defaultPreferences());
    }

    Config config() {
      return appModule.provideDomainLinker(context(), domainManager());
    }

    app.storage.PreferenceStore preferenceStore() {
      return appModule.provideCookieStore(context());
    }

    FeatureConfig featureConfig() {
      return appModule.provideRemoteConfig();
    }

    app.avatar.LinkFactory linkFactory() {
      // Takes six settings objects, so each call also re-runs domainManager(), languageManager(),
      // userConfig() and the providers those depend on.
      return appModule.provideDomainSettings(domainManager(), languageManager(), backendConfigManager(), instanceConfig(), appInfo(), userConfig());
    }

    RxSchedulerProvider rxSchedulerProvider() {
      return appModule.provideDeviceInfo();
    }

    config.AppThemeConfig appThemeConfig() {
      // Constructed directly rather than through a module, giving a new AppThemeConfig on each
      // call; airshipConfigManager() below behaves the same way.
      return new config.AppThemeConfig(context());
    }

    config.AirshipConfigManager airshipConfigManager() {
      return new config.AirshipConfigManager(context());
    }

    synchronized app.auth.AuthManager authManager() {
      // AuthService checks the stored credentials as soon as it is built, so one instance serves
      // the whole application.
      if (authManager == null) {
        // The first call also builds userApi(), which forces interceptors, slimClient and
        // tripsRetrofit into existence. All of this runs while holding this component's lock,
        // which the nested synchronized providers can take again because Java monitors are
        // reentrant.
        authManager = appModule.provideAppRepository(context(), backendConfigManager(), userConfig(), userApi(), languageManager());
      }
      return authManager;
    }

    synchronized auth2.AuthStateManager authStateManager() {
      if (authStateManager == null) {
        // Built with the cached Moshi; keycloakAuthManager() hands this same instance on, so both
        // managers see one auth state.
        authStateManager = new auth2.AuthStateManager(context(), moshi());
      }
      return authStateManager;
    }

    synchronized auth.KeycloakAuthManager keycloakAuthManager() {
      if (keycloakAuthManager == null) {
        // Calls authStateManager() while already inside the component lock; both methods lock the
        // same object, so the nested call does not block.
        keycloakAuthManager = new auth.KeycloakAuthManager(context(), authStateManager(), userConfig(), backendConfigManager(), languageManager());
      }
      return keycloakAuthManager;
    }

    // ---- network (NetworkModule, NetworkApiModule, ApiModule)

    synchronized Moshi moshi() {
      if (moshi == null) {
        // Cached because the interceptors, all five Retrofits, both databases and authStateManager
        // take a Moshi; one instance serves them all.
        moshi = networkModule.provideMoshi();
      }
      return moshi;
    }

    synchronized network.NetworkModule interceptors() {
      if (interceptors == null) {
        // The seven inputs are resolved once, at first use, and kept inside this object, so every
        // client built from it sees those particular instances.
        interceptors = new network.NetworkModule(appInfo(), instanceConfig(), userConfig(), moshi(), domainManager(), languageManager(), config());
      }
      return interceptors;
    }

    synchronized OkHttpClient defaultClient() {
      if (defaultClient == null) {
        // Each client provider passes the same interceptors(), and each client is itself built
        // once, on first request.
        defaultClient = networkModule.provideDefaultOkHttpClient(interceptors());
      }
      return defaultClient;
    }

    synchronized OkHttpClient fullClient() {
      if (fullClient == null) {
        fullClient = networkModule.provideFullOkHttpClient(interceptors());
      }
      return fullClient;
    }

    synchronized OkHttpClient slimClient() {
      if (slimClient == null) {
        slimClient = networkModule.provideSlimOkHttpClient(interceptors());
      }
      return slimClient;
    }

    synchronized OkHttpClient lightClient() {
      if (lightClient == null) {
        lightClient = networkModule.provideLightOkHttpClient(interceptors());
      }
      return lightClient;
    }

    synchronized Retrofit apiRetrofit() {
      if (apiRetrofit == null) {
        // fullClient() is cached, so apiRetrofit and searchRetrofit end up on one OkHttpClient
        // instance.
        apiRetrofit = networkModule.provideApiRetrofit(fullClient(), backendConfigManager(), moshi());
      }
      return apiRetrofit;
    }

    synchronized Retrofit searchRetrofit() {
      if (searchRetrofit == null) {
        searchRetrofit = networkModule.provideSearchRetrofit(fullClient(), moshi(), backendConfigManager());
      }
      return searchRetrofit;
    }

    synchronized Retrofit profileRetrofit() {
      if (profileRetrofit == null) {
        // Backs accountApi() and authApi(), the two interfaces built on defaultClient.
        profileRetrofit = networkModule.provideProfileRetrofit(defaultClient(), backendConfigManager(), moshi());
      }
      return profileRetrofit;
    }

    synchronized Retrofit tripsRetrofit() {
      if (tripsRetrofit == null) {
        // Backs userApi(), deviceApi(), tripApi() and tripApartmentApi(). injectApplication
        // reaches it early, through tripLikeApi(), the trip services and authManager().
        tripsRetrofit = networkModule.provideTripsRetrofit(slimClient(), backendConfigManager(), moshi());
      }
      return tripsRetrofit;
    }

    synchronized Retrofit analyticsRetrofit() {
      if (analyticsRetrofit == null) {
        // Backs brariviaApi(), npsApi() and googleConversionApi(), the three interfaces built on
        // lightClient.
        analyticsRetrofit = networkModule.provideAnalyticsRetrofit(lightClient(), backendConfigManager(), moshi());
      }
      return analyticsRetrofit;
    }

    api.AccountApi accountApi() {
      // Uncached like every API provider here; a caller that needs to keep one instance must hold
      // on to the returned object.
      return networkApiModule.provideLoginApi(profileRetrofit());
    }

    api.AuthApi authApi() {
      return networkApiModule.provideKeycloakApi(profileRetrofit());
    }

    api.SearchApi searchApi() {
      return networkApiModule.provideSearchApi(searchRetrofit());
    }

    api.OfferApi offerApi() {
      return networkApiModule.provideOffersApi(apiRetrofit());
    }

    api.DirectionsApi directionsApi() {
      // Goes through a static helper that receives the ApiModule instance as an argument, instead
      // of calling a method on apiModule.
      return app.di.DirectionsApiProvider.provideDirectionsApi(apiModule, apiRetrofit());
    }

    api.BookingApi bookingApi() {
      return networkApiModule.provideBookingApi(apiRetrofit());
    }

    api.RegionApi regionApi() {
      return networkApiModule.provideRegionsApi(apiRetrofit());
    }

    api.RecommendationApi recommendationApi() {
      return networkApiModule.provideRecommendationsApi(apiRetrofit());
    }

    api.PopularDestinationApi popularDestinationApi() {
      return networkApiModule.providePopularDestinationsApi(apiRetrofit());
    }

    api.BannerMessageApi bannerMessageApi() {
      return apiModule.provideAppServicesApi(apiRetrofit());
    }

    api.DomainSuggestApi domainSuggestApi() {
      return apiModule.provideDomainApi(apiRetrofit());
    }

    api.BrariviaApi brariviaApi() {
      // Served by analyticsRetrofit rather than apiRetrofit; FeedbackActivity,
      // InstalledBottomBarActivity and the analytics initializer receive it.
      return networkApiModule.provideUtilityApi(analyticsRetrofit());
    }

    api.NpsApi npsApi() {
      return apiModule.provideNpsApi(analyticsRetrofit());
    }

    api.GoogleConversionApi googleConversionApi() {
      return apiModule.provideFbConversionApi(analyticsRetrofit());
    }

    api.ThemeApi themeApi() {
      return apiModule.provideThemesApi(apiRetrofit());
    }

    api.ThemeSearchApi themeSearchApi() {
      // Static helper again, this time taking networkApiModule together with the cached
      // searchRetrofit.
      return app.di.SearchThemesApiProvider.provideSearchThemesApi(networkApiModule, searchRetrofit());
    }

    app.network.api.UserApi userApi() {
      // Built on tripsRetrofit and used by authManager(), userSync(), UpdateUserNameUseCase,
      // LoginViewModelV2 and DeleteUserAccountUseCase.
      return apiModule.provideTripUserApi(tripsRetrofit());
    }

    app.network.api.DeviceApi deviceApi() {
      return apiModule.provideDeviceApi(tripsRetrofit());
    }

    app.network.api.TripApi tripApi() {
      return apiModule.provideTripApi(tripsRetrofit());
    }

    app.network.api.TripApartmentApi tripApartmentApi() {
      return apiModule.provideTripOfferApi(tripsRetrofit());
    }

    // ---- storage (DatabaseModule, DaoModule, SearchModule)

    synchronized com.brarivia.brarivia.data.local.TripsDatabase tripsDatabase() {
      if (tripsDatabase == null) {
        // Opened once with the application Context and Moshi. Six trip DAO providers read from it,
        // while bookingDao() reads from the separate bookingDatabase().
        tripsDatabase = databaseModule.provideTripsDatabase(context(), moshi());
      }
      return tripsDatabase;
    }

    synchronized com.brarivia.brarivia.data.local.BookingDatabase bookingDatabase() {
      if (bookingDatabase == null) {
        bookingDatabase = databaseModule.provideBookingDatabase(context(), moshi());
      }
      return bookingDatabase;
    }

    app.trip.dao.BookingDao bookingDao() {
      // DAO providers are not cached; each call asks daoModule again, over the one cached
      // database.
      return daoModule.provideBookingDao(bookingDatabase());
    }

    app.trip.dao.TripDao tripDao() {
      return daoModule.provideTripDao(tripsDatabase());
    }

    app.trip.dao.TripOfferDao tripOfferDao() {
      return daoModule.provideTripOfferDao(tripsDatabase());
    }

    app.trip.dao.TripUserDao tripUserDao() {
      return daoModule.provideTripUserDao(tripsDatabase());
    }

    app.trip.dao.TripUserJoinDao tripUserJoinDao() {
      return daoModule.provideTripLocationDao(tripsDatabase());
    }

    app.trip.dao.TripOfferUserDao tripOfferUserDao() {
      return daoModule.provideTripReviewDao(tripsDatabase());
    }

    app.trip.dao.TripRegionDao tripRegionDao() {
      return daoModule.provideTripPaymentDao(tripsDatabase());
    }

    // One of each recent store: a store reads its file once and keeps the list in memory.
    synchronized app.recent.RecentSearchRepository recentSearchRepository() {
      if (recentSearchRepository == null) {
        // The store is created inside the null check, so it too is built only once, together with
        // the repository that wraps it.
        recentSearchRepository = searchModule.provideRecentlySearchedRepository(searchModule.provideRecentlySearchedStore(context()));
      }
      return recentSearchRepository;
    }

    synchronized app.recent.RecentlyViewedOffersRepository recentlyViewedOffersRepository() {
      if (recentlyViewedOffersRepository == null) {
        recentlyViewedOffersRepository = searchModule.provideRecentlyViewedOfferRepository(searchModule.provideRecentlyViewedOfferStore(context()));
      }
      return recentlyViewedOffersRepository;
    }

    synchronized app.search6.SearchContextProvider searchContextProvider() {
      // The search context is what the open search screens share, so there is one of it.
      if (searchContextProvider == null) {
        // Plain construction with no module. The one instance reaches the search fragments,
        // OfferDetailsActivity, PopularOffersFragment and searchDependencies().
        searchContextProvider = new app.search6.SearchContextProvider();
      }
      return searchContextProvider;
    }

    app.review.ReviewItemGenerator reviewItemGenerator() {
      // Builds a new generator, labels object and string provider on each call. ReviewsViewModel's
      // provider calls this twice, so its translator and the view model hold separate generators.
      return new app.review.ReviewItemGenerator(new app.review.ReviewLabels(new ResourceStringProvider(context())));
    }

    // ---- trips and bookings

    app.trips4.TripRepository getTripsService() {
      // Each call makes a new TripRepository with new mapper instances; it shares with other
      // callers only the cached database, Retrofit and auth managers behind its arguments.
      return new app.trips4.TripRepository(tripApi(), tripDao(), tripUserDao(), tripOfferUserDao(), tripUserJoinDao(),
          new app.trip.mapping.TripDtoMapper(), new app.trip.mapping.TripEntityMapper(), new app.trip.mapping.TripUserDtoMapper(),
          new app.trip.mapping.TripUserEntityMapper(), authManager(), keycloakAuthManager(), featureConfig());
    }

    app.trips4.GetTripService getTripService() {
      // Also new per call. tripRepository() asks for it twice, directly and inside
      // JoinTripService, so those two hold distinct GetTripService objects.
      return new app.trips4.GetTripService(tripApi(), tripDao(), tripUserDao(), tripUserJoinDao(),
          new app.trip.mapping.TripDtoMapper(), new app.trip.mapping.TripEntityMapper(), new app.trip.mapping.TripUserDtoMapper(),
          new app.trip.mapping.TripUserEntityMapper(), authManager(), keycloakAuthManager(), featureConfig());
    }

    booking2.TripRepository tripRepository() {
      // Assembles seven trip services plus the trip DAO into one repository, building all of them
      // on every call. tripLikeApi() keeps one result, but getTripsUseCase(), tripsPushService()
      // and the view-model lambdas each build their own graph.
      return new booking2.TripRepository(
          getTripsService(),
          new app.trips4.TripCreator(tripApi(), tripDao(), tripUserDao(), new app.trip.mapping.TripDtoMapper(),
              new app.trip.mapping.TripEntityMapper(), authManager(), keycloakAuthManager(), featureConfig()),
          getTripService(),
          new app.trips4.SaveTripService(tripApi(), tripDao(), new app.trip.mapping.TripEntityMapper(), authManager(), keycloakAuthManager(), featureConfig()),
          new app.trips4.TripUpdater(tripApi(), tripDao(), new app.trip.mapping.TripEntityMapper(), authManager(), keycloakAuthManager(), featureConfig()),
          new app.trips4.SharedTripRepository(tripApi(), new app.trip.mapping.TripDtoMapper(), new app.trip.mapping.TripUserDtoMapper(),
              authManager(), keycloakAuthManager(), featureConfig()),
          new app.trips4.JoinTripService(tripApi(), getTripService(), authManager(), keycloakAuthManager(), featureConfig()),
          tripDao());
    }

    booking2.TripOfferFacade tripOfferFacade() {
      // New facade on each call, over tripApartmentApi() and three trip DAOs (offers, offer users,
      // regions) with freshly made mappers.
      return new booking2.TripOfferFacade(tripApartmentApi(), tripOfferDao(), tripOfferUserDao(), tripRegionDao(),
          new app.trips.mapping.TripOfferDtoMapper(), new app.trips.mapping.TripOfferEntityMapper(),
          new trip.mapping.TripRegionDtoMapper(), new trip.mapping.TripRegionEntityMapper(), new app.trip.mapping.TripUserEntityMapper(),
          authManager(), keycloakAuthManager(), featureConfig());
    }

    synchronized app.trips3.TripLikeApi tripLikeApi() {
      // The likes of the open screens live in the manager, so there is one of it.
      if (tripLikeApi == null) {
        // The facade is built once into a local variable so the trips manager and its
        // TripOfferActions work on the same TripOfferFacade; two tripOfferFacade() calls would
        // give them two.
        booking2.TripOfferFacade facade = tripOfferFacade();
        // TripsModule is used through its INSTANCE field rather than a held module. This first
        // call builds a full tripRepository() graph, which in turn reaches authManager() and the
        // trips network stack.
        tripLikeApi = TripsModule.INSTANCE.provideTripsManager(context(), userConfig(), domainManager(), tripRepository(), facade,
            new app.trips2.TripOfferActions(userConfig(), facade), tripOfferUserDao());
      }
      return tripLikeApi;
    }

    app.trips3.UserSync userSync() {
      // Not cached: injectApplication, injectFirebase and StartViewModel each get their own
      // UserSync.
      return new app.trips3.UserSync(userConfig(), domainManager(), userApi(), deviceApi(), authManager(), keycloakAuthManager(), featureConfig());
    }

    app.trips3.TripsPushService tripsPushService() {
      // New on each call, with its own tripRepository() and tripOfferFacade(); the messaging
      // service in ServiceCImpl is its only caller here.
      return new app.trips3.TripsPushService(userConfig(), domainManager(), tripRepository(), tripOfferFacade());
    }

    booking2.BookingRepository bookingRepository() {
      // No cache: each booking view model and each BookingLookup gets its own repository, over the
      // shared Retrofit and the shared booking database.
      return new booking2.BookingRepository(bookingApi(), offerApi(), bookingDao(), userConfig());
    }

    usecase.GetTripsUseCase getTripsUseCase() {
      // Wraps a fresh tripRepository(); the login view models, the trip list and the trip
      // selection sheet each call it.
      return new usecase.GetTripsUseCase(domainManager(), userConfig(), tripRepository());
    }

    login.repository.AuthRepository authRepository() {
      // Uses accountApi(), so account calls go through profileRetrofit and defaultClient.
      return new login.repository.AuthRepository(accountApi(), backendConfigManager(), domainManager(), languageManager());
    }

    com.brarivia.brarivia.ui.search.SearchDependencies searchDependencies() {
      // Bundles the cached search objects (tripLikeApi, recentSearchRepository,
      // searchContextProvider) with uncached APIs and a new GetRegionUseCase. regionApi() is asked
      // twice, once for the bundle and once inside RegionRepository.
      return new com.brarivia.brarivia.ui.search.SearchDependencies(tripLikeApi(), recentSearchRepository(), searchContextProvider(),
          regionApi(), searchApi(), domainManager(), backendConfigManager(), appInfo(), featureConfig(),
          new app.search.theme.GetRegionUseCase(new app.search.theme.RegionRepository(regionApi())), config());
    }

    // ---- ApplicationInjector

    @Override
    public void injectApplication(HoliApplication application) {
      // The setters run in this order and each resolves its provider on the spot. tripLikeApi()
      // and userSync() make this the point where the trip graph, authManager() and tripsRetrofit
      // are first built, unless something requested them earlier.
      ApplicationMembersInjector.injectBackendConfigManager(application, backendConfigManager());
      ApplicationMembersInjector.injectAnalyticsTracker(application, holidalyticTracker());
      ApplicationMembersInjector.injectConfig(application, config());
      ApplicationMembersInjector.injectDomainManager(application, domainManager());
      ApplicationMembersInjector.injectPreferenceStore(application, preferenceStore());
      ApplicationMembersInjector.injectInstanceConfig(application, instanceConfig());
      ApplicationMembersInjector.injectLanguageManager(application, languageManager());
      // Both recent repositories are the cached instances, so the application and the screens that
      // receive them share one in-memory list each.
      ApplicationMembersInjector.injectRecentSearchRepository(application, recentSearchRepository());
      ApplicationMembersInjector.injectRecentlyViewedOffersRepository(application, recentlyViewedOffersRepository());
      ApplicationMembersInjector.injectTripLikeApi(application, tripLikeApi());
      ApplicationMembersInjector.injectUserSync(application, userSync());
      ApplicationMembersInjector.injectUserConfig(application, userConfig());
    }

    // ---- InitializerEntryPoint

    @Override
    public void injectAppSettings(com.brarivia.brarivia.initializer.BackwardCompatibleAppSettingsInitializer initializer) {
      // The three values are resolved when this method runs; the uncached ones are new instances
      // that belong to this initializer.
      app.di.initializer.BackwardCompatibleAppSettingsInitializerInjector.injectCrashReporter(initializer, config());
      app.di.initializer.BackwardCompatibleAppSettingsInitializerInjector.injectSettingsStore(initializer, domainManager());
      app.di.initializer.BackwardCompatibleAppSettingsInitializerInjector.injectUserProfile(initializer, languageManager());
    }

    @Override
    public void injectAppTheme(com.brarivia.brarivia.initializer.AppThemeInitializer initializer) {
      // appThemeConfig() constructs a new object, so the initializer's theme config is not the one
      // SettingsViewModel receives.
      app.di.initializer.AppThemeInitializerInjector.injectTheme(initializer, appThemeConfig());
    }

    @Override
    public void injectAnalytics(com.brarivia.brarivia.initializer.AnalyticsInitializer initializer) {
      app.di.initializer.AnalyticsInitializerInjector.injectAppInfo(initializer, appInfo());
      app.di.initializer.AnalyticsInitializerInjector.injectEventLogger(initializer, preferenceStore());
      app.di.initializer.AnalyticsInitializerInjector.injectCrashReporter(initializer, config());
      app.di.initializer.AnalyticsInitializerInjector.injectPerformanceMonitor(initializer, domainManager());
      app.di.initializer.AnalyticsInitializerInjector.injectNetworkConfig(initializer, featureConfig());
      app.di.initializer.AnalyticsInitializerInjector.injectSessionStore(initializer, instanceConfig());
      app.di.initializer.AnalyticsInitializerInjector.injectRemoteConfig(initializer, userConfig());
      // If nothing asked for it earlier, this brariviaApi() call is what builds lightClient and
      // analyticsRetrofit.
      app.di.initializer.AnalyticsInitializerInjector.injectAnalyticsConfig(initializer, brariviaApi());
    }

    @Override
    public void injectFirebase(com.brarivia.brarivia.initializer.FirebaseInitializer initializer) {
      // Receives its own UserSync instance, separate from the application's.
      app.di.initializer.FirebaseInitializerInjector.injectFirebaseConfig(initializer, userSync());
      app.di.initializer.FirebaseInitializerInjector.injectRemoteConfig(initializer, userConfig());
    }

    @Override
    public void injectAbTestConfig(com.brarivia.brarivia.initializer.ABTestConfigInitializer initializer) {
      // Both A/B preference objects come from separate appModule calls; the local one goes to the
      // fallback setter.
      app.di.initializer.ABTestConfigInitializerInjector.injectFallbackPreferences(initializer, localAbTestPreferences());
      app.di.initializer.ABTestConfigInitializerInjector.injectPreferences(initializer, abTestPreferences());
      app.di.initializer.ABTestConfigInitializerInjector.injectConfigRepository(initializer, userConfig());
    }

    @Override
    public void injectGoogleTracking(com.brarivia.brarivia.initializer.GoogleTrackingInitializer initializer) {
      app.di.initializer.GoogleTrackingInitializerInjector.injectAppInfo(initializer, appInfo());
      // googleConversionApi() runs on analyticsRetrofit and lightClient, as brariviaApi() does.
      app.di.initializer.GoogleTrackingInitializerInjector.injectTrackingConfig(initializer, googleConversionApi());
      app.di.initializer.GoogleTrackingInitializerInjector.injectJsonAdapter(initializer, moshi());
      app.di.initializer.GoogleTrackingInitializerInjector.injectSessionTracker(initializer, rxSchedulerProvider());
    }

    @Override
    public void injectApm(com.brarivia.brarivia.initializer.APMInitializer initializer) {
      // Receives seven of the eight values given to AnalyticsInitializer, with languageManager()
      // in place of brariviaApi().
      app.di.initializer.APMInitializerInjector.injectAppInfo(initializer, appInfo());
      app.di.initializer.APMInitializerInjector.injectEventLogger(initializer, preferenceStore());
      app.di.initializer.APMInitializerInjector.injectCrashReporter(initializer, config());
      app.di.initializer.APMInitializerInjector.injectPerformanceMonitor(initializer, domainManager());
      app.di.initializer.APMInitializerInjector.injectNetworkConfig(initializer, featureConfig());
      app.di.initializer.APMInitializerInjector.injectSessionStore(initializer, instanceConfig());
      app.di.initializer.APMInitializerInjector.injectUserProfile(initializer, languageManager());
      app.di.initializer.APMInitializerInjector.injectRemoteConfig(initializer, userConfig());
    }

    @Override
    public void injectUi(com.brarivia.brarivia.ui.BaseActivity activity) {
      // Only the BaseActivity fields are set; activities with further fields are handled by their
      // own overloads in ActivityCImpl.
      injectBaseActivity(activity);
    }

    /** The fields every BaseActivity declares. */
    void injectBaseActivity(com.brarivia.brarivia.ui.BaseActivity activity) {
      // Shared first step of most ActivityCImpl injections, with the subclass fields set after it;
      // GalleryActivity and StartActivity skip it.
      com.brarivia.brarivia.ui.BottomBarViewModel_MembersInjector.injectUserConfig(activity, userConfig());
      com.brarivia.brarivia.ui.BottomBarViewModel_MembersInjector.injectSessionManager(activity, holidalyticTracker());
      com.brarivia.brarivia.ui.BottomBarViewModel_MembersInjector.injectLanguageManager(activity, languageManager());
    }

    /** The fields every BaseFragment declares. */
    void injectBaseFragment(com.brarivia.brarivia.ui.BaseFragment fragment) {
      // First step of most FragmentCImpl methods. The login bottom sheets, FilterBottomSheet,
      // AmenitiesBottomSheet, OfferCalendarFragment, ReservationDetailsFragment, UpdateFragment,
      // NpsBottomSheet and TripSelectionBottomSheet skip it.
      com.brarivia.brarivia.ui.ConfigurableScreen_MembersInjector.injectNavigator(fragment, featureConfig());
      com.brarivia.brarivia.ui.ConfigurableScreen_MembersInjector.injectUserConfig(fragment, userConfig());
    }

    // ---- Hilt entry points

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no flag, leaving Hilt's fragment getContext behaviour at its default.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per request; every retained component it yields shares this singleton.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per service; each service component reads from this singleton.
      return new ServiceCBuilder(this);
    }
  }

  // ------------------------------------------------------------------ activity-retained component

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * Hilt must supply the SavedStateHandleHolder before build(). build() checks that it is set,
     * yet the retained component is created from the singleton alone.
     */
    private final SingletonCImpl singletonC;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ActivityRetainedCImpl extends EntryPointBase {
    private final SingletonCImpl singletonC;
    /**
     * One RetainedLifecycleImpl per retained component, handed to Hilt by
     * getActivityRetainedLifecycle(); it lasts exactly as long as this component.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    ActivityRetainedCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity builder carries both parents, so the activity, fragment and view-model
      // components made from it can reach the singleton and this retained component.
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  // ------------------------------------------------------------------ activity component

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * build() throws if activity() was never called; the Activity itself is not passed on to
     * ActivityCImpl.
     */
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private Activity activity;

    ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC);
    }
  }

  private static final class ActivityCImpl extends ActivityBase {
    /**
     * Every injection below reads from this singleton, so cached objects such as tripLikeApi() are
     * shared across all activities, while uncached ones are built anew for each field.
     */
    private final SingletonCImpl s;
    private final ActivityRetainedCImpl activityRetainedC;

    ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.s = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.gallery.v2.GalleryActivity activity) {
      // Only the trips field is set; unlike most activities here, this one gets no BaseActivity
      // fields.
      com.brarivia.brarivia.ui.gallery.v2.GalleryActivityMembersInjector.injectTripsInteractor(activity, s.tripLikeApi());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.InstalledBottomBarActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectAppInfo(activity, s.appInfo());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectDeviceInfo(activity, s.appThemeConfig());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectPreferences(activity, s.linkFactory());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectEventTracker(activity, s.preferenceStore());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectHostSettings(activity, s.config());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectGeoLocation(activity, s.domainManager());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectLocalization(activity, s.featureConfig());
      // The TripRegionDao_Impl is constructed here rather than taken from a provider, so each
      // injection gets its own instance from outside the graph.
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectOrderManager(activity, new app.avatar.TripRegionDao_Impl());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectInstanceConfig(activity, s.instanceConfig());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectTrackingManager(activity, s.tripLikeApi());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectUserConfig(activity, s.userConfig());
      com.brarivia.brarivia.ui.BaseActivity_MembersInjector.injectKeyValueStore(activity, s.brariviaApi());
    }

    @Override
    public void injectLoginActivity(com.brarivia.brarivia.login.LoginActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.login.LoginActivityMembersInjector.injectFeatureConfig(activity, s.featureConfig());
      com.brarivia.brarivia.login.LoginActivityMembersInjector.injectUserConfig(activity, s.userConfig());
    }

    @Override
    public void injectAddBookingActivity(com.brarivia.brarivia.ui.booking.add.AddBookingActivity activity) {
      s.injectBaseActivity(activity);
      // The field is assigned directly; the BookingLookup is new and wraps its own
      // bookingRepository().
      activity.bookingLookup = new com.brarivia.brarivia.ui.booking.add.BookingLookup(s.bookingRepository());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.details.OfferDetailsActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectAppInfo(activity, s.appInfo());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectDomainConfig(activity, s.backendConfigManager());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectClickOutLinkGenerator(activity, s.linkFactory());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectDomainManager(activity, s.domainManager());
      // FeatureModule methods are called straight on the module for five fields of this activity,
      // so each field gets whatever the module returns on that call.
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectEssentialAmenitiesStateMapper(activity, s.featureModule.provideLocationTracker());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectFeatureConfig(activity, s.featureConfig());
      // A new OfferPriceRepository per injection, built over an offerApi() result and the cached
      // Moshi.
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectGetPricesUseCase(activity, new app.pricing.OfferPriceRepository(s.offerApi(), s.moshi()));
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectImageCarouselStateMapper(activity, s.featureModule.provideLocationCache());
      // Taken from the static getInstance() rather than from any provider in this graph.
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectRemoteConfig(activity, analytics2.RemoteConfig.getInstance());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectOfferDetailsLinkGenerator(activity, new links.OfferDetailsLinkGenerator(s.domainManager()));
      // offerApi() is called again here, so this field and the price repository above each got
      // their own module result.
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectOffersApi(activity, s.offerApi());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectProviderInfoStateMapper(activity, s.featureModule.provideClipboardHelper());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectRecentOfferService(activity, s.recentlyViewedOffersRepository());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectReviewHighlightStateMapper(activity, s.featureModule.provideCurrencyFormatter());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectSearchContextProvider(activity, s.searchContextProvider());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectSleepingArrangementStateMapper(activity, s.featureModule.provideDateFormatter());
      com.brarivia.brarivia.ui.details.OfferDetailsActivityMembersInjector.injectTripsInteractor(activity, s.tripLikeApi());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.details.OfferPoiMapActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.details.OfferPoiMapActivityMembersInjector.injectOffersApi(activity, s.offerApi());
      // directionsApi() goes through its static helper over apiRetrofit; the three fields are
      // resolved independently.
      com.brarivia.brarivia.ui.details.OfferPoiMapActivityMembersInjector.injectDirectionsApi(activity, s.directionsApi());
      com.brarivia.brarivia.ui.details.OfferPoiMapActivityMembersInjector.injectBackendConfigManager(activity, s.backendConfigManager());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.details.reviews.ReviewsActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.details.reviews.ReviewsActivityMembersInjector.injectAppInfo(activity, s.appInfo());
      com.brarivia.brarivia.ui.details.reviews.ReviewsActivityMembersInjector.injectBackendConfigManager(activity, s.backendConfigManager());
      com.brarivia.brarivia.ui.details.reviews.ReviewsActivityMembersInjector.injectClickOutLinkGenerator(activity, s.linkFactory());
      com.brarivia.brarivia.ui.details.reviews.ReviewsActivityMembersInjector.injectDomainManager(activity, s.domainManager());
      com.brarivia.brarivia.ui.details.reviews.ReviewsActivityMembersInjector.injectInstanceConfig(activity, s.instanceConfig());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.gallery.FullScreenImageActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectAppInfo(activity, s.appInfo());
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectFeatureFlags(activity, s.backendConfigManager());
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectTracker(activity, s.linkFactory());
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectAppSettings(activity, s.domainManager());
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectRemoteConfig(activity, s.instanceConfig());
      com.brarivia.brarivia.ui.gallery.FullScreenImageActivityMembersInjector.injectTripsInteractor(activity, s.tripLikeApi());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.gallery.ImageListGalleryActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectAppInfo(activity, s.appInfo());
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectRepository(activity, s.backendConfigManager());
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectTracker2(activity, s.linkFactory());
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectDataSource(activity, s.domainManager());
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectSettings(activity, s.instanceConfig());
      com.brarivia.brarivia.ui.gallery.ImageListGalleryActivityMembersInjector.injectTripsInteractor(activity, s.tripLikeApi());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.map.MapScreenActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.map.MapScreenActivityMembersInjector.injectTripsInteractor(activity, s.tripLikeApi());
    }

    @Override
    public void injectOnboardingActivity(com.brarivia.brarivia.ui.onboarding.OnboardingActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectFaqActivity(com.brarivia.brarivia.ui.profile.FaqActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectFeedbackActivity(com.brarivia.brarivia.ui.profile.FeedbackActivity activity) {
      s.injectBaseActivity(activity);
      com.brarivia.brarivia.ui.profile.FeedbackActivity_MembersInjector.injectFeedbackService(activity, s.brariviaApi());
    }

    @Override
    public void injectLicensesActivity(com.brarivia.brarivia.ui.profile.LicensesActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectDeveloperConsoleActivity(com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivity activity) {
      s.injectBaseActivity(activity);
      // airshipConfigManager() constructs a fresh object for each injection of this console.
      com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivityMembersInjector.injectFirstDependency(activity, s.airshipConfigManager());
      com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivityMembersInjector.injectSecondDependency(activity, s.backendConfigManager());
      com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivityMembersInjector.injectThirdDependency(activity, s.instanceConfig());
      com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivityMembersInjector.injectFourthDependency(activity, s.userConfig());
    }

    @Override
    public void injectSettings2Activity(com.brarivia.brarivia.ui.settings.Settings2Activity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectStartActivity(com.brarivia.brarivia.ui.splash.StartActivity activity) {
      // StartActivity is a FragmentActivity with no injected fields of its own.
    }

    @Override
    public void injectCreateTripActivity(com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectRenameTripActivity(com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectUserNameInputActivity(com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.checkout.CheckoutActivityV2 activity) {
      s.injectBaseActivity(activity);
      // This value goes through a setter on the activity instead of a MembersInjector, after the
      // base fields are set.
      activity.setBackendConfigManager(s.backendConfigManager());
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.booking.cancellation.BookingCancellationActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.booking.review.InAppReviewResultActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity activity) {
      s.injectBaseActivity(activity);
    }

    @Override
    public void injectActivity(com.brarivia.brarivia.ui.autocomplete.AutoCompleteActivity activity) {
      s.injectBaseActivity(activity);
    }

    // ---- view models and fragments of this activity

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh key map and a fresh ViewModelCBuilder; Hilt's factory uses the
      // keys to decide which view models it creates through that builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(s, activityRetainedC));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps every name in VIEW_MODELS to TRUE. LazyClassKeyMap keeps the keys as class-name
      // strings, so the classes are matched by name. Both this map and getHiltViewModelMap are
      // read from the same array, which keeps them in step.
      Map<String, Boolean> keys = new HashMap<>();
      for (String name : ViewModelCImpl.VIEW_MODELS) {
        keys.put(name, Boolean.TRUE);
      }
      return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh view-model builder per request, bound to this activity's singleton and retained
      // component.
      return new ViewModelCBuilder(s, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component along, so each fragment component can delegate its
      // view-model factory to it.
      return new FragmentCBuilder(s, activityRetainedC, this);
    }
  }

  // ------------------------------------------------------------------ fragment component

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * The fragment set here is required by build() and is kept by FragmentCImpl, where inject9
     * uses it.
     */
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private Fragment fragment;

    FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Only the singleton, the activity component and the fragment are kept by the new component.
      return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /**
   * One fragment component per fragment build. It implements each feature package's injector
   * interface, and most methods apply injectBaseFragment and then set the fragment's own fields
   * from the singleton.
   */
  private static final class FragmentCImpl extends CompositeBase implements
      amenities.ui.FragmentInjector,
      app.booking.payment.ActivityInjector,
      app.booking2.BookingListInjector,
      app.domain.FragmentInjector,
      app.home.popular.PopularDestinationsInjector,
      app.profile.ScreenEntryPoint,
      app.profile.ViewEntryPoint,
      app.regions.DomesticRegionsInjector,
      app.search.Injector,
      app.search.theme.FragmentInjector,
      app.update.ActivityEntryPoint,
      com.brarivia.brarivia.ui.booking.detail.BookingDetailInjector,
      com.brarivia.brarivia.ui.home.recommendation.RecommendationsInjector,
      com.brarivia.brarivia.ui.home.themes.ThemesHomeInjector,
      com.brarivia.brarivia.ui.profile.ProfileFragmentInjector,
      nps.ui.FragmentInjector,
      pelvoria.ui.FragmentInjector,
      results.SearchResultFragment2Injector,
      trip.selection.TripSelectionBottomSheetInjector,
      trips.ui.TripListFragmentInjector {
    private final SingletonCImpl s;
    private final ActivityCImpl activityC;
    private final Fragment fragment;

    FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, Fragment fragment) {
      this.s = singletonC;
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments get their activity's factory, so a fragment's view models are created from the
      // same key set and builder logic as the activity's.
      return activityC.getHiltInternalFactoryFactory();
    }

    // ---- login and account

    @Override
    public void injectLoginFragment(com.brarivia.brarivia.login.AccountsBottomSheetV2 fragment) {
      // Only userConfig is set here; this sheet gets no BaseFragment fields.
      com.brarivia.brarivia.login.LoginFragmentMembersInjector.injectUserConfig(fragment, s.userConfig());
    }

    @Override
    public void injectProfileFragment(com.brarivia.brarivia.login.LoginFragment fragment) {
      com.brarivia.brarivia.login.ProfileFragmentMembersInjector.injectUserConfig(fragment, s.userConfig());
    }

    @Override
    public void injectLoginProfileFragment(com.brarivia.brarivia.login.LoginProfileFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject10(login.ui.ConfirmationFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject9(com.brarivia.brarivia.login.ui.LoginFragmentV2 fragment) {
      // The selector built here takes this.fragment, the Fragment handed to FragmentCBuilder,
      // rather than the method parameter.
      s.injectBaseFragment(fragment);
      // The selector registers activity-result launchers on this fragment, so it belongs to it.
      login.ui.FragmentMembersInjector.injectDependency(fragment, new auth.AuthControllerSelector(this.fragment, s.backendConfigManager()));
    }

    @Override
    public void inject8(login.ui.LoginFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject7(login.ui.LoginFragment3 fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject6(login.ui.RecoverPasswordFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject5(login.ui.RegistrationFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject4(login.ui.ResetPasswordFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    // ---- profile, search and the tabs

    @Override
    public void injectProfileSettingsFragment(com.brarivia.brarivia.ui.profile.ProfileFragmentV2 fragment) {
      s.injectBaseFragment(fragment);
      com.brarivia.brarivia.ui.profile.ProfileSettingsFragment_MembersInjector.injectSettingsService(fragment, s.domainManager());
    }

    @Override
    public void injectProfileDetailsFragment(com.brarivia.brarivia.ui.profile.ProfileFragment fragment) {
      s.injectBaseFragment(fragment);
      com.brarivia.brarivia.ui.profile.ProfileDetailsFragment_MembersInjector.injectDetailsService(fragment, s.domainManager());
    }

    @Override
    public void injectProfileFragment(com.brarivia.brarivia.ui.profile.ProfileHostFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    /**
     * Nothing is injected into FilterBottomSheet; the empty body only satisfies the interface
     * method.
     */
    @Override
    public void inject2(com.brarivia.brarivia.ui.search.FilterBottomSheet fragment) {
    }

    @Override
    public void injectSearchFragment(com.brarivia.brarivia.ui.search.SearchFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(app.profile.SearchResultFragment fragment) {
      s.injectBaseFragment(fragment);
      injectSearchResultFields(fragment);
    }

    @Override
    public void inject(app.profile.SearchResultFragment2 fragment) {
      s.injectBaseFragment(fragment);
      injectSearchResultFields(fragment);
    }

    @Override
    public void injectSearchResultFragment2(app.profile.SearchResultFragment2 fragment) {
      // Delegates to inject(SearchResultFragment2), so both interface entry points perform
      // identical injection.
      inject(fragment);
    }

    /**
     * Eleven fields shared by both search-result fragments. The parameter type is
     * SearchResultFragment, and SearchResultFragment2 is passed in as a subtype. regionApi() and
     * searchApi() are uncached; the others are mostly singletons.
     */
    private void injectSearchResultFields(app.profile.SearchResultFragment fragment) {
      app.profile.ScreenFieldInjector.injectAppInfo(fragment, s.appInfo());
      app.profile.ScreenFieldInjector.injectBackendConfigManager(fragment, s.backendConfigManager());
      app.profile.ScreenFieldInjector.injectClickOutLinkGenerator(fragment, s.linkFactory());
      app.profile.ScreenFieldInjector.injectCurrencyManager(fragment, s.config());
      app.profile.ScreenFieldInjector.injectEventTracker(fragment, s.domainManager());
      app.profile.ScreenFieldInjector.injectLocationService(fragment, s.instanceConfig());
      app.profile.ScreenFieldInjector.injectRecentSearchService(fragment, s.recentSearchRepository());
      app.profile.ScreenFieldInjector.injectRegionsApi(fragment, s.regionApi());
      app.profile.ScreenFieldInjector.injectSearchApi(fragment, s.searchApi());
      app.profile.ScreenFieldInjector.injectSearchContextProvider(fragment, s.searchContextProvider());
      app.profile.ScreenFieldInjector.injectTripsInteractor(fragment, s.tripLikeApi());
    }

    @Override
    public void inject(app.search.AutocompleteFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void injectFragment(app.search.theme.ThemeDetailFragment fragment) {
      s.injectBaseFragment(fragment);
      // searchDependencies() builds a new bundle per fragment, although the cached objects inside
      // it are shared.
      app.search.theme.FragmentMembersInjector.injectFragmentField(fragment, s.searchDependencies());
    }

    @Override
    public void inject(pelvoria.ui.PelvoRiaDetailFragment fragment) {
      s.injectBaseFragment(fragment);
      pelvoria.ui.InjectedFieldSetters.injectDispatcher(fragment, s.recentSearchRepository());
      pelvoria.ui.InjectedFieldSetters.injectSearchHandler(fragment, s.searchDependencies());
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.trip.list.TripListFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void injectTripSelectionBottomSheet(trip.selection.TripSelectionBottomSheet fragment) {
      // Assigned to the public field directly, with no MembersInjector and no base fields.
      fragment.userConfig = s.userConfig();
    }

    // ---- sheets and dialogs

    @Override
    public void inject(amenities.ui.AmenitiesBottomSheet fragment) {
      // The module is called directly, so each sheet receives that call's result.
      amenities.ui.ProviderFieldInjector.injectProvider(fragment, s.featureModule.provideTrackingHelper());
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.calendar.OfferCalendarFragment fragment) {
      fragment.setLanguageManager(s.languageManager());
    }

    @Override
    public void injectActivity(app.booking.payment.ReservationDetailsFragment fragment) {
      app.booking.payment.ActivityMembersInjector.injectField(fragment, s.featureModule.provideExtrasBuilder());
    }

    @Override
    public void inject3(app.domain.HomeFragment fragment) {
      s.injectBaseFragment(fragment);
      app.domain.FragmentMembersInjector.injectTracker(fragment, s.preferenceStore());
      app.domain.FragmentMembersInjector.injectDispatcher(fragment, s.linkFactory());
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(app.home.popular.PopularDestinationsFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.home.themes.ThemeBaseHomeFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.home.popular.PopularOffersFragment fragment) {
      s.injectBaseFragment(fragment);
      // Fields are written directly, with eight of the eleven values that injectSearchResultFields
      // sets; linkFactory, domainManager and instanceConfig are not set.
      fragment.tripsInteractor = s.tripLikeApi();
      fragment.recentSearchService = s.recentSearchRepository();
      fragment.searchContextProvider = s.searchContextProvider();
      fragment.regionsApi = s.regionApi();
      fragment.searchApi = s.searchApi();
      fragment.backendConfigManager = s.backendConfigManager();
      fragment.appInfo = s.appInfo();
      fragment.currencyManager = s.config();
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.home.recommendation.RecommendationsFragment fragment) {
      s.injectBaseFragment(fragment);
      // Receives the shared recent-search repository and a new searchDependencies() bundle through
      // setters.
      fragment.setAnalytics(s.recentSearchRepository());
      fragment.setSearchComponent(s.searchDependencies());
    }

    @Override
    public void inject(app.booking2.BookingListFragment fragment) {
      s.injectBaseFragment(fragment);
      fragment.setClickOutLinkGenerator(s.linkFactory());
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.booking.detail.BookingDetailFragment fragment) {
      s.injectBaseFragment(fragment);
      fragment.setClickOutLinkGenerator(s.linkFactory());
      // The OfferUriBuilder is constructed here with a fresh domainManager() result, one per
      // fragment.
      fragment.setOfferDetailsLinkGenerator(new app.deeplink.OfferUriBuilder(s.domainManager()));
      fragment.setBookingGuestDetailsMapper(s.featureModule.provideExtrasBuilder());
    }

    /**
     * No fields are set for UpdateFragment.
     */
    @Override
    public void inject(app.update.UpdateFragment fragment) {
    }

    @Override
    public void injectFragment(nps.ui.NpsBottomSheet fragment) {
      nps.ui.FragmentMembersInjector.injectFeatureConfig(fragment, s.featureConfig());
      nps.ui.FragmentMembersInjector.injectInstanceConfig(fragment, s.instanceConfig());
      // npsApi() runs on analyticsRetrofit; the other two values come from uncached providers.
      nps.ui.FragmentMembersInjector.injectNpsApi(fragment, s.npsApi());
    }

    // ---- trip and ski screens

    @Override
    public void inject(com.brarivia.brarivia.ui.trip.content.TripContentFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.brarivia.brarivia.ui.trip.details.TripDetailsFragment fragment) {
      s.injectBaseFragment(fragment);
    }

    @Override
    public void inject(app.ski2.SkiOverviewFragment fragment) {
      s.injectBaseFragment(fragment);
      // The setter runs after the base fields.
      fragment.setBackendConfigManager(s.backendConfigManager());
    }

    @Override
    public void inject(app.ui.ski.SkiRegionDetailFragment fragment) {
      s.injectBaseFragment(fragment);
    }
  }

  // ------------------------------------------------------------------ service component

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    /**
     * build() requires the Service, but ServiceCImpl receives only the singleton.
     */
    private final SingletonCImpl singletonC;
    private Service service;

    ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC);
    }
  }

  private static final class ServiceCImpl extends ServiceBase {
    private final SingletonCImpl s;

    ServiceCImpl(SingletonCImpl singletonC) {
      this.s = singletonC;
    }

    @Override
    public void injectMessagingService(BrariviaFirebaseMessagingService service) {
      // Each injection gets a fresh TripsPushService with its own trip repository and facade
      // graph.
      FirebaseMessagingService_MembersInjector.injectDeviceSettings(service, s.tripsPushService());
      FirebaseMessagingService_MembersInjector.injectAnalyticsSettings(service, s.userConfig());
    }
  }

  // ------------------------------------------------------------------ view model component

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Hilt supplies both values for each view model it creates; build() requires both, and
     * ViewModelCImpl keeps only the SavedStateHandle.
     */
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Either missing value makes build() throw IllegalStateException before any view model is
      // made.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, savedStateHandle);
    }
  }

  /**
   * A short-lived component made for one view-model creation. The 44 names in VIEW_MODELS run from
   * index 0 to 43, entry 0 comes from BottomBarViewModelNames instead of a literal, and the map
   * below pairs each index with its lambda.
   */
  private static final class ViewModelCImpl extends ProviderBase {
    /** The view models this component makes, by class name (the keys Hilt's factory asks for). */
    static final String[] VIEW_MODELS = {
        com.brarivia.brarivia.ui.BottomBarViewModelNames.viewModelClassName(),
        "com.brarivia.brarivia.ui.home.viewmodel.HomeViewModel",
        "com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsViewModel",
        "com.brarivia.brarivia.ui.splash.StartViewModel",
        "com.brarivia.brarivia.ui.profile.UserInfoViewModel",
        "com.brarivia.brarivia.ui.profile.debugger.DebuggerViewModel",
        "com.brarivia.brarivia.ui.search.ThemesViewModel",
        "com.brarivia.brarivia.ui.trip.list.TripListViewModel",
        "com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripViewModel",
        "com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripViewModel",
        "com.brarivia.brarivia.ui.trip.input.username.UserNameInputViewModel",
        "com.brarivia.brarivia.login.viewmodel.LoginViewModel",
        "com.brarivia.brarivia.login.viewmodel.LoginViewModelV2",
        "com.brarivia.brarivia.login.viewmodel.LoginWithEmailViewModel",
        "com.brarivia.brarivia.login.viewmodel.RegistrationViewModel",
        "com.brarivia.brarivia.login.viewmodel.RecoverPasswordViewModel",
        "com.brarivia.brarivia.login.viewmodel.ResetPasswordViewModel",
        "com.brarivia.brarivia.ui.home.locations.popular.PopularDestinationsViewModel",
        "com.brarivia.brarivia.ui.home.recommendation.RecommendationsViewModel",
        "com.brarivia.brarivia.ui.home.banner.BannerViewModel",
        "com.brarivia.brarivia.ui.recent.viewmodel.RecentViewModel",
        "com.brarivia.brarivia.ui.home.melvira.SuggestedDomainViewModel",
        "com.brarivia.brarivia.ui.filter.viewmodel.FilterViewModel",
        "com.brarivia.brarivia.ui.search.autocomplete.AutocompleteViewModel",
        "com.brarivia.brarivia.ui.booking.list.BookingListViewModel",
        "com.brarivia.brarivia.ui.trip.input.selectionbottomsheet.TripSelectionBottomSheetViewModel",
        "com.brarivia.brarivia.ui.map.MapScreenViewModel",
        "com.brarivia.brarivia.ui.calendar.CalendarViewModel",
        "com.brarivia.brarivia.ui.booking.detail.BookingDetailsViewModel",
        "com.brarivia.brarivia.util.PlayReviewProvider",
        "com.brarivia.brarivia.ui.searchresult.ImpressionsTracker",
        "com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel",
        "com.brarivia.brarivia.ui.details.reviews.ReviewsViewModel",
        "com.brarivia.brarivia.ui.checkout.CheckoutViewModel",
        "com.brarivia.brarivia.ui.booking.cancellation.CancellationViewModel",
        "com.brarivia.brarivia.ui.booking.review.BookingReviewResultViewModel",
        "com.brarivia.brarivia.ui.webview.BrariviaWebViewModel",
        "viewmodels.AutoCompleteViewModel",
        "com.brarivia.brarivia.ui.trip.details.TripDetailsViewModel",
        "com.brarivia.brarivia.ui.details.viewmodel.OfferDetailsViewModel",
        "com.brarivia.brarivia.ui.trip.content.TripContentViewModel",
        "com.brarivia.brarivia.ui.search.themes.ski.overview.viewmodel.SkiThemeOverviewViewModel",
        "com.brarivia.brarivia.ui.search.themes.ski.regiondetail.viewmodel.SkiThemeRegionViewModel",
        "com.brarivia.brarivia.ui.home.recommendation.OfferRecommendationsViewModel",
    };

    private final SingletonCImpl s;
    /**
     * Belongs to the view model being created; only FilterViewModel, MapScreenViewModel,
     * CheckoutViewModel and viewmodels.AutoCompleteViewModel take it.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelCImpl(SingletonCImpl singletonC, SavedStateHandle savedStateHandle) {
      this.s = singletonC;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // A new map on each call. The lambdas capture s and savedStateHandle, and no view model or
      // dependency is built until Hilt calls a provider's get().
      Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      // Index i here must name the class this lambda builds: VIEW_MODELS[7] is TripListViewModel,
      // and the lambda put under it constructs a TripListViewModel. Inserting a name mid-array
      // would shift every later pairing.
      map.put(VIEW_MODELS[0], () -> new com.brarivia.brarivia.ui.BottomBarViewModel(s.recentlyViewedOffersRepository()));
      map.put(VIEW_MODELS[1], () -> new com.brarivia.brarivia.ui.home.viewmodel.HomeViewModel(s.recentSearchRepository(),
          new app.booking2.BookingsUseCase(s.bookingRepository())));
      map.put(VIEW_MODELS[2], () -> new com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsViewModel(s.regionApi(), s.domainManager()));
      map.put(VIEW_MODELS[3], () -> new com.brarivia.brarivia.ui.splash.StartViewModel(s.preferenceStore(), s.userSync(), s.featureConfig()));
      map.put(VIEW_MODELS[4], () -> new com.brarivia.brarivia.ui.profile.UserInfoViewModel(
          new booking2.UserInfoRepository(s.authApi(), s.backendConfigManager()), s.authStateManager()));
      map.put(VIEW_MODELS[5], () -> new com.brarivia.brarivia.ui.profile.debugger.DebuggerViewModel(s.instanceConfig()));
      map.put(VIEW_MODELS[6], () -> new com.brarivia.brarivia.ui.search.ThemesViewModel(
          new app.search.theme.GetThemesUseCase(new app.search.theme.ThemesRepository(s.themeApi(), s.languageManager()))));
      // tripRepository() runs three times here and once more inside getTripsUseCase(), so this one
      // view model holds four separate trip repository graphs, all sharing the cached tripLikeApi.
      map.put(VIEW_MODELS[7], () -> new com.brarivia.brarivia.ui.trip.list.TripListViewModel(s.userConfig(), s.tripLikeApi(), s.getTripsUseCase(),
          new usecase.LeaveTripUseCase(s.domainManager(), s.userConfig(), s.tripRepository()),
          new usecase.JoinTripUseCase(s.domainManager(), s.userConfig(), s.tripRepository()),
          new usecase.GetSharedTripUseCase(s.domainManager(), s.tripRepository())));
      map.put(VIEW_MODELS[8], () -> new com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripViewModel(
          new com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripUseCase(s.userConfig(), s.tripRepository())));
      map.put(VIEW_MODELS[9], () -> new com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripViewModel(
          new app.trips2.TripUpdater(s.domainManager(), s.tripRepository())));
      map.put(VIEW_MODELS[10], () -> new com.brarivia.brarivia.ui.trip.input.username.UserNameInputViewModel(
          new com.brarivia.brarivia.ui.trip.input.username.UpdateUserNameUseCase(s.userConfig(), s.domainManager(), s.userApi(), s.authManager())));
      map.put(VIEW_MODELS[11], () -> new com.brarivia.brarivia.login.viewmodel.LoginViewModel(s.getTripsUseCase(), s.bookingRepository(),
          s.authManager(), s.userConfig(), s.instanceConfig()));
      map.put(VIEW_MODELS[12], () -> new com.brarivia.brarivia.login.viewmodel.LoginViewModelV2(s.getTripsUseCase(), s.bookingRepository(),
          s.userConfig(), s.instanceConfig(), s.keycloakAuthManager(), s.authStateManager(), s.userApi()));
      map.put(VIEW_MODELS[13], () -> new com.brarivia.brarivia.login.viewmodel.LoginWithEmailViewModel(s.getTripsUseCase(), s.bookingRepository(),
          s.authManager(), s.userConfig(), s.instanceConfig()));
      map.put(VIEW_MODELS[14], () -> new com.brarivia.brarivia.login.viewmodel.RegistrationViewModel(s.authRepository(), s.getTripsUseCase(),
          s.authManager(), s.bookingRepository(), s.userConfig()));
      map.put(VIEW_MODELS[15], () -> new com.brarivia.brarivia.login.viewmodel.RecoverPasswordViewModel(s.authRepository()));
      map.put(VIEW_MODELS[16], () -> new com.brarivia.brarivia.login.viewmodel.ResetPasswordViewModel(s.authRepository()));
      map.put(VIEW_MODELS[17], () -> new com.brarivia.brarivia.ui.home.locations.popular.PopularDestinationsViewModel(s.popularDestinationApi()));
      // The trips store comes from TripsModule.INSTANCE with the application Context, created anew
      // per view model.
      map.put(VIEW_MODELS[18], () -> new com.brarivia.brarivia.ui.home.recommendation.RecommendationsViewModel(s.recentSearchRepository(),
          new search.SearchRepository(s.recommendationApi(), s.searchApi()), TripsModule.INSTANCE.provideTripsStore(s.context())));
      map.put(VIEW_MODELS[19], () -> new com.brarivia.brarivia.ui.home.banner.BannerViewModel(s.preferenceStore(),
          new booking2.AppServicesRepository(s.bannerMessageApi())));
      map.put(VIEW_MODELS[20], () -> new com.brarivia.brarivia.ui.recent.viewmodel.RecentViewModel(s.recentSearchRepository(),
          s.recentlyViewedOffersRepository()));
      map.put(VIEW_MODELS[21], () -> new com.brarivia.brarivia.ui.home.melvira.SuggestedDomainViewModel(s.domainManager(),
          new com.brarivia.brarivia.ui.home.melvira.SuggestedDomainRepository(s.domainManager(), s.domainSuggestApi()), s.preferenceStore()));
      // The FilterViewModel gets this component's SavedStateHandle; the mapper also takes a new
      // search repository and a new deep-link router from the modules.
      map.put(VIEW_MODELS[22], () -> new com.brarivia.brarivia.ui.filter.viewmodel.FilterViewModel(new usecase.FilterUseCase(
          new app.filter2.FilterListMapper(s.searchModule.provideSearchRepository(s.searchApi()), s.featureModule.provideDeepLinkRouter())),
          savedStateHandle));
      map.put(VIEW_MODELS[23], () -> new com.brarivia.brarivia.ui.search.autocomplete.AutocompleteViewModel(
          new app.search.AutocompleteRepository(s.searchApi()), s.recentSearchRepository(), new app.search.SearchViewModel()));
      map.put(VIEW_MODELS[24], () -> new com.brarivia.brarivia.ui.booking.list.BookingListViewModel(
          new app.booking2.BookingsUseCase(s.bookingRepository()), new com.brarivia.brarivia.ui.booking.add.BookingLookup(s.bookingRepository())));
      map.put(VIEW_MODELS[25], () -> new com.brarivia.brarivia.ui.trip.input.selectionbottomsheet.TripSelectionBottomSheetViewModel(
          s.getTripsUseCase()));
      map.put(VIEW_MODELS[26], () -> new com.brarivia.brarivia.ui.map.MapScreenViewModel(savedStateHandle,
          new app.search7.SearchRepository(s.backendConfigManager(), s.searchApi()), s.config(), s.tripLikeApi()));
      map.put(VIEW_MODELS[27], () -> new com.brarivia.brarivia.ui.calendar.CalendarViewModel(s.offerApi()));
      map.put(VIEW_MODELS[28], () -> new com.brarivia.brarivia.ui.booking.detail.BookingDetailsViewModel(
          new app.booking2.BookingsUseCase(s.bookingRepository()), s.domainManager(), s.languageManager(), s.appInfo()));
      map.put(VIEW_MODELS[29], () -> new com.brarivia.brarivia.util.PlayReviewProvider(
          app.di.ReviewManagerProvider.provideReviewManager(s.appModule, s.context())));
      map.put(VIEW_MODELS[30], () -> new com.brarivia.brarivia.ui.searchresult.ImpressionsTracker(s.featureConfig()));
      map.put(VIEW_MODELS[31], () -> new com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel(s.appInfo(), s.appThemeConfig(),
          s.domainManager(), s.config(), s.languageManager(), s.userConfig(), new app.settings.usecase.DeleteUserAccountUseCase(s.userApi())));
      // offerApi() and reviewItemGenerator() are each called twice, so the translator, the pager
      // factory and the view model hold separate instances.
      map.put(VIEW_MODELS[32], () -> new com.brarivia.brarivia.ui.details.reviews.ReviewsViewModel(
          new app.review.ReviewTranslator(s.offerApi(), s.reviewItemGenerator()), new app.review.ReviewsPagerFactory(s.offerApi()),
          s.reviewItemGenerator()));
      map.put(VIEW_MODELS[33], () -> new com.brarivia.brarivia.ui.checkout.CheckoutViewModel(s.authManager(), s.userConfig(),
          s.recentlyViewedOffersRepository(), savedStateHandle, s.keycloakAuthManager(), s.featureConfig()));
      map.put(VIEW_MODELS[34], () -> new com.brarivia.brarivia.ui.booking.cancellation.CancellationViewModel(s.authManager(), s.userConfig(),
          s.domainManager(), s.appInfo(), s.instanceConfig(), s.keycloakAuthManager(), s.featureConfig()));
      map.put(VIEW_MODELS[35], () -> new com.brarivia.brarivia.ui.booking.review.BookingReviewResultViewModel(
          new app.booking2.BookingsUseCase(s.bookingRepository())));
      map.put(VIEW_MODELS[36], () -> new com.brarivia.brarivia.ui.webview.BrariviaWebViewModel(s.authManager(), s.userConfig(),
          s.keycloakAuthManager(), s.featureConfig()));
      map.put(VIEW_MODELS[37], () -> new viewmodels.AutoCompleteViewModel(s.searchApi(), s.themeApi(), s.languageManager(), savedStateHandle));
      // Three tripRepository() calls give the loader, the updater and the leave use case their own
      // repositories.
      map.put(VIEW_MODELS[38], () -> new com.brarivia.brarivia.ui.trip.details.TripDetailsViewModel(s.userConfig(),
          new app.trips2.TripDetailsLoader(s.domainManager(), s.tripRepository()), new app.trips2.TripUpdater(s.domainManager(), s.tripRepository()),
          new usecase.LeaveTripUseCase(s.domainManager(), s.userConfig(), s.tripRepository())));
      map.put(VIEW_MODELS[39], () -> new com.brarivia.brarivia.ui.details.viewmodel.OfferDetailsViewModel(s.offerApi(), s.domainManager(),
          s.languageManager(), new app.mapping.DescriptionMapper(), new app.mapping.BadgeMapper(), s.appInfo()));
      // tripOfferFacade() runs three times and tripRepository() twice, so the data source, actions
      // and updater each hold their own facade.
      map.put(VIEW_MODELS[40], () -> new com.brarivia.brarivia.ui.trip.content.TripContentViewModel(s.preferenceStore(), s.userConfig(),
          new app.trips2.TripContentsDataSourceFactory(s.domainManager(), s.userConfig(), s.tripOfferFacade(),
              new app.search2.SearchUpdateFactory(s.searchApi())),
          new app.trips2.TripDetailsLoader(s.domainManager(), s.tripRepository()), new app.trips2.TripUpdater(s.domainManager(), s.tripRepository()),
          new app.trips2.TripOfferActions(s.userConfig(), s.tripOfferFacade()), new app.trips2.TripOfferUpdater(s.domainManager(), s.tripOfferFacade())));
      map.put(VIEW_MODELS[41], () -> new com.brarivia.brarivia.ui.search.themes.ski.overview.viewmodel.SkiThemeOverviewViewModel(
          new app.theme.ski.SkiThemeUseCase(new app.search.theme.ThemesRepository(s.themeApi(), s.languageManager()))));
      map.put(VIEW_MODELS[42], () -> new com.brarivia.brarivia.ui.search.themes.ski.regiondetail.viewmodel.SkiThemeRegionViewModel(
          new theme2.SkiThemeRepository(s.themeSearchApi())));
      map.put(VIEW_MODELS[43], () -> new com.brarivia.brarivia.ui.home.recommendation.OfferRecommendationsViewModel(
          new search.SearchRepository(s.recommendationApi(), s.searchApi())));
      // Wrapped so that the class-name string keys are matched by class, just as in
      // getViewModelKeys.
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // None of these view models use assisted injection, so the assisted map is empty.
      return Collections.emptyMap();
    }
  }
}
