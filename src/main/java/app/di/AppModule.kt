/*
 * Supplies app-wide objects: preference files, configuration and language services, analytics,
 * in-app review, link building and authentication. Many providers feed one another through the
 * graph. DomainManager reaches Config, UserConfig, LanguageManager and LinkFactory, and
 * UserConfig, InstanceConfig and BackendConfigManager each wrap the unqualified SharedPreferences
 * from provideDefaultPreferences in their own store. Nothing is scoped, so each injection builds
 * fresh objects, including a fresh DomainManager for every consumer that asks for one.
 */
package app.di

import analytics2.HolidalyticTracker
import analytics2.RemoteConfig
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.extensions.AnalyticsHelper
import app.extensions.currentLocale
import app.storage.InstanceIdStore
import app.storage.PreferenceStore
import app.storage.SharedPreferencesStore
import app.storage.UserSessionStore
import app.auth.AuthManager
import app.auth.AuthService
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RxSchedulerProvider
import com.brarivia.brarivia.RxSchedulerProviderImpl
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.AttributionInfo
import config.BackendConfigManager
import config.BackendConfigStore
import config.Config
import config.DomainManager
import config.FeatureConfig
import config.FeatureConfigImpl
import config.InstanceConfig
import config.InstanceConfigImpl
import config.LanguageManager
import config.UserConfig
import config.UserConfigImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import app.avatar.DefaultLinkFactory
import app.avatar.LinkFactory
import app.network.api.UserApi

@Module
class AppModule {

    /**
     * This is bound under RxSchedulerProvider whatever the method name says, because Dagger
     * matches on the return type.
     */
    @Provides
    fun provideDeviceInfo(): RxSchedulerProvider = RxSchedulerProviderImpl()

    @Provides
    @Named("ab_test")
    fun provideAbTestPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("com.brarivia.brarivia.AB_TEST_PREFERENCES", Context.MODE_PRIVATE)
    }

    @Provides
    @Named("local_ab_test")
    fun provideLocalAbTestPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("com.brarivia.brarivia.LOCAL_AB_TEST_PREFERENCES", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideDomainLinker(@ApplicationContext context: Context, domainManager: DomainManager): Config {
        return Config(context, domainManager)
    }

    /**
     * Version name and code are literals rather than values read from the installed package. Width
     * and height are pixels from the display metrics at the moment this runs, and isTablet comes
     * from a boolean resource, so both follow the configuration that is current when AppInfo is
     * built.
     */
    @Provides
    fun providesAppInfo(@ApplicationContext context: Context): AppInfo =
        AppInfo(
            androidSdkVersion = Build.VERSION.SDK_INT,
            versionName = "10.0.2",
            versionCode = 100002,
            packageName = "com.brarivia.brarivia",
            deviceName = Build.DEVICE,
            platform = "android",
            attributionInfo = AttributionInfo("app_share_android",
                "app_checkout_android", "app_review_android"),
            locale = context.currentLocale(),
            width = context.resources.displayMetrics.widthPixels,
            height = context.resources.displayMetrics.heightPixels,
            isTablet = context.resources.getBoolean(R.bool.w600dp)
        )

    @Provides
    fun provideDefaultPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @Provides
    fun provideCookieStore(@ApplicationContext context: Context): PreferenceStore {
        return SharedPreferencesStore(context)
    }

    /**
     * UserSessionStore works on the same default file as InstanceIdStore and BackendConfigStore.
     * The active language is whatever getActiveLanguage() returns when this provider runs.
     */
    @Provides
    fun provideUserConfig(sharedPreferences: SharedPreferences,
                          appInfo: AppInfo,
                          domainManager: DomainManager,
                          brariviaFirebaseAnalytics: HolidalyticTracker): UserConfig {
        return UserConfigImpl(
            userSessionStore = UserSessionStore(sharedPreferences),
            appInfo = appInfo,
            activeLanguage = domainManager.getActiveLanguage(),
            analytics = brariviaFirebaseAnalytics,
        )
    }

    @Provides
    fun provideAnalyticsHelper(): AnalyticsHelper = AnalyticsHelper()

    /**
     * FirebaseAnalytics.getInstance returns the process-wide instance, so every new tracker
     * reports to the same Firebase analytics.
     */
    @Provides
    fun provideFirebaseTracker(@ApplicationContext context: Context): HolidalyticTracker =
        HolidalyticTracker(analytics = FirebaseAnalytics.getInstance(context))

    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * factory of [DomainManager]
     */
    @Provides
    fun provideDomainManager(@ApplicationContext context: Context) = DomainManager(context)

    @Provides
    fun provideInstanceConfig(sharedPreferences: SharedPreferences): InstanceConfig =
        InstanceConfigImpl(InstanceIdStore(sharedPreferences))

    @Provides
    fun providesBackendConfigManager(sharedPreferences: SharedPreferences): BackendConfigManager = BackendConfigManager(
        BackendConfigStore(sharedPreferences)
    )

    /**
     * The arguments are passed by position, so their order must match the constructor of
     * DefaultLinkFactory.
     */
    @Provides
    fun provideDomainSettings(
        domainManager: DomainManager,
        languageManager: LanguageManager,
        backendConfigManager: BackendConfigManager,
        instanceConfig: InstanceConfig,
        appInfo: AppInfo,
        userConfig: UserConfig
    ): LinkFactory = DefaultLinkFactory(
        domainManager, languageManager, backendConfigManager, instanceConfig, appInfo, userConfig
    )

    @Provides
    fun provideRemoteConfig(): FeatureConfig = FeatureConfigImpl(RemoteConfig.getInstance())

    /**
     * The return type is inferred as LanguageManager, which becomes the binding key.
     */
    @Provides
    fun provideLanguageManager(
        @ApplicationContext context: Context,
        domainManager: DomainManager
    ) = LanguageManager(context, domainManager)


    /**
     * getBackendConfig() is called each time this provider runs and its result is handed to
     * AuthService, so AuthService works with the config stored at that moment.
     */
    @Provides
    fun provideAppRepository(
        @ApplicationContext context: Context,
        backendConfigManager: BackendConfigManager,
        userConfig: UserConfig,
        tripUserApi: UserApi,
        languageManager: LanguageManager
    ): AuthManager =
        AuthService(context,
            backendConfigManager.getBackendConfig(),
            userConfig, tripUserApi, languageManager)
}
