/*
 * Process-wide application object. It exposes itself through a static accessor and starts app
 * services in a fixed order during onCreate: tracking, lifecycle observation, RxJava error
 * routing, Adjust, a third-party SDK, then androidx.startup components. It then listens for domain
 * changes to clear recent offers and searches. Changing the user resets the crash-report user id,
 * clears web cookies and syncs state.
 */
package com.brarivia.brarivia;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.startup.AppInitializer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarivia.brarivia.data.model.instance.Instance;
import com.brarivia.brarivia.data.model.user.User;
import com.brarivia.brarivia.initializer.ABTestConfigInitializer;
import com.brarivia.brarivia.initializer.AirshipInitializer;
import com.brarivia.brarivia.initializer.AnalyticsInitializer;
import com.brarivia.brarivia.initializer.GoogleTrackingInitializer;
import com.brarivia.brarivia.login.EventHub;
import com.brarivia.brarivia.model.OpsMessageBuilder;
import com.brarivia.brarivia.model.RemoteLogMessage;
import com.brarivia.brarivia.ui.InstalledBottomBarActivity;

import analytics2.HolidalyticTracker;

import core.AppConfiguration;

import app.config.AppStarterKt;

import config.BackendConfigManager;
import config.Config;
import config.DomainEvent;
import config.DomainManager;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;

import kotlin.Unit;

import hooks.BaseContextHook;

import app.monitoring3.OpsMessageHandler;

import io.reactivex.plugins.RxJavaPlugins;

import app.recent.RecentSearchRepository;
import app.recent.RecentlyViewedOffersRepository;

import sdk.ThirdPartySdk;

import app.storage.PreferenceStore;

import app.trips3.TripLikeApi;
import app.trips3.UserSync;

import app.analytics.TextFormatter;

public class HoliApplication extends ApplicationBase implements LifecycleObserver {

    TripLikeApi cache;
    UserSync authManager;
    DomainManager accountManager;
    PreferenceStore flagStore;
    HolidalyticTracker settings;
    RecentlyViewedOffersRepository dataRefresher;
    RecentSearchRepository sessionRefresher;
    BackendConfigManager executor;
    InstanceConfig instanceProvider;
    UserConfig userStore;
    LanguageManager localeProvider;
    Config priceConfig;
    /**
     * Null until onCreate runs, so getInstance() is only usable after application creation.
     */
    protected static HoliApplication instance;

    public static HoliApplication getInstance() {
        return instance;
    }

    /**
     * Domain-change handler: recently viewed offers and recent searches are cleared on every
     * change.
     */
    private void refreshCaches(DomainEvent signal) {
        dataRefresher.clearOffers();
        sessionRefresher.clearSearches();
    }

    /**
     * Each RxJava error reaching the global handler is wrapped in an Exception and reported as a
     * Warning of type OTHER. With a handler set, RxJava no longer falls back to its default crash
     * behaviour for such errors.
     */
    private static void reportException(Throwable ex) {
        OpsMessageHandler.handle(new OpsMessageBuilder().exception(new Exception(ex)).level(RemoteLogMessage.Level.Warning).errorType(RemoteLogMessage.ErrorType.OTHER).build());
    }

    /**
     * Kotlin-facing callback that re-syncs the device; setUser passes it to syncUser.
     */
    private Unit resetAuth() {
        authManager.syncDevice();
        return null;
    }

    /**
     * Kotlin-facing callback that reloads the cache; setUser passes it to syncUser.
     */
    private Unit refreshCache() {
        cache.reload();
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextHook.apply(this);
    }

    public Instance getAppInstance() {
        return instanceProvider.getInstance();
    }

    public User getCurrentUser() {
        return userStore.getUser();
    }

    public UserConfig getUserStore() {
        return userStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any other step so code run during start-up can reach the application through
        // getInstance().
        instance = this;

        // Runs first after the instance is set, because it reads the current domain, currency,
        // locale and backend environment.
        initTracking();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Installed before the SDKs start, so RxJava errors raised during their setup are
        // reported.
        setupErrorHandler();

        initAdjust();

        initThirdPartySdk();

        initStartupModules();

        // The domain listener is added last, after every service has started.
        setupListener();
    }

    @Override
    public void onTerminate() {
        cache.clear();
        super.onTerminate();
    }

    /**
     * Resets text formatters, relaunches the bottom-bar activity as a fresh task, then exits the
     * process so all static state is rebuilt on the next start.
     */
    public void restartApp() {
        TextFormatter.resetFormatters();
        startActivity(Intent.makeRestartActivityTask(new Intent(this, InstalledBottomBarActivity.class).getComponent()));
        System.exit(0);
    }

    /**
     * The token is stored before the device sync so the sync sees the new value.
     */
    public void setPushToken(String token) {
        userStore.updatePushToken(token);
        authManager.syncDevice();
    }

    /**
     * The user is stored first because the Crashlytics id is read back from userStore. Cookies are
     * removed and flushed so web content does not keep the previous user's session. Event id 0 is
     * then posted with a plain Object payload.
     */
    public void setUser(User user) {
        userStore.setUser(user);
        authManager.syncUser(() -> resetAuth(), () -> refreshCache());
        FirebaseCrashlytics.getInstance().setUserId(userStore.getUser().getId());
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        EventHub.post(0, new Object());
    }

    private void initAdjust() {
        String appToken = getString(R.string.adjust_app_token);
        // Adjust runs in the production environment with only error-level logging.
        AdjustConfig config = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);

        // Change the log level.
        config.setLogLevel(LogLevel.ERROR);

        // Initialize the SDK
        Adjust.onCreate(config);

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // Each Adjust session carries the app instance id under the key "uuid".
        Adjust.addSessionCallbackParameter("uuid", instanceProvider.getInstance().getId());
    }

    private void setupListener() {
        accountManager.addListener(signal -> this.refreshCaches(signal));
    }

    private void initThirdPartySdk() {
        ThirdPartySdk.init(this);
    }

    private void initTracking() {

        // The configuration passes the current domain id, the ISO currency code of the current
        // price config and the locale as a BCP 47 tag, such as "en-GB".
        AppStarterKt.start(false,
                new AppConfiguration(
                        accountManager.getCurrent().getId(),
                        priceConfig.getCurrent().getCurrency().getCurrencyCode(),
                        localeProvider.getLocale().toLanguageTag()),
                executor.getBackendConfig().getSharedEnvironment());
    }

    private void initStartupModules() {
        // androidx.startup initializes each component, and any dependencies it declares, once. The
        // components start in the order listed.
        AppInitializer.getInstance(this).initializeComponent(ABTestConfigInitializer.class);
        AppInitializer.getInstance(this).initializeComponent(AnalyticsInitializer.class);
        AppInitializer.getInstance(this).initializeComponent(GoogleTrackingInitializer.class);
        AppInitializer.getInstance(this).initializeComponent(AirshipInitializer.class);
    }

    private void setupErrorHandler() {
        RxJavaPlugins.setErrorHandler(HoliApplication::reportException);
    }
}
