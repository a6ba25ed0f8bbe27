/*
 * Hands each dependency to a HoliApplication by writing it straight into one of the application's
 * fields, with one static method per dependency, for Dagger's members injection. Each of the
 * twelve methods writes a different field. Calls can therefore come in any order, and each one
 * leaves the others untouched. No method checks its argument, so passing null simply clears that
 * field.
 */
package com.brarivia.brarivia;

import analytics2.HolidalyticTracker;
import config.BackendConfigManager;
import config.Config;
import config.DomainManager;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;
import app.storage.PreferenceStore;
import app.recent.RecentSearchRepository;
import app.recent.RecentlyViewedOffersRepository;
import app.trips3.TripLikeApi;
import app.trips3.UserSync;
import dagger.MembersInjector;

/**
 * The receiving field is not named after the injected type. A BackendConfigManager lands in
 * executor, a TripLikeApi in cache and a UserConfig in userStore. Renaming or retyping a
 * HoliApplication field means matching it here.
 */
public abstract class ApplicationMembersInjector implements MembersInjector<HoliApplication> {
  /**
   * Only the reference is assigned, so the application shares this instance with every other
   * holder of it.
   */
  public static void injectBackendConfigManager(HoliApplication application, BackendConfigManager backendConfigManager) {
    application.executor = backendConfigManager;
  }

  public static void injectAnalyticsTracker(HoliApplication application, HolidalyticTracker analyticsTracker) {
    application.settings = analyticsTracker;
  }

  public static void injectConfig(HoliApplication application, Config config) {
    application.priceConfig = config;
  }

  public static void injectDomainManager(HoliApplication application, DomainManager domainManager) {
    application.accountManager = domainManager;
  }

  public static void injectPreferenceStore(HoliApplication application, PreferenceStore preferenceStore) {
    application.flagStore = preferenceStore;
  }

  public static void injectInstanceConfig(HoliApplication application, InstanceConfig instanceConfig) {
    application.instanceProvider = instanceConfig;
  }

  public static void injectLanguageManager(HoliApplication application, LanguageManager languageManager) {
    application.localeProvider = languageManager;
  }

  public static void injectRecentSearchRepository(HoliApplication application, RecentSearchRepository recentSearchRepository) {
    application.sessionRefresher = recentSearchRepository;
  }

  public static void injectRecentlyViewedOffersRepository(HoliApplication application, RecentlyViewedOffersRepository recentlyViewedOffersRepository) {
    application.dataRefresher = recentlyViewedOffersRepository;
  }

  public static void injectTripLikeApi(HoliApplication application, TripLikeApi tripLikeApi) {
    application.cache = tripLikeApi;
  }

  public static void injectUserSync(HoliApplication application, UserSync userSync) {
    application.authManager = userSync;
  }

  public static void injectUserConfig(HoliApplication application, UserConfig userConfig) {
    application.userStore = userConfig;
  }
}
