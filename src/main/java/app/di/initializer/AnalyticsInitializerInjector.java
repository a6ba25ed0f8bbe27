/*
 * Dagger members-injection helpers that fill eight fields of an AnalyticsInitializer, one static
 * method per field, each a plain assignment with no checks. The set of fields matches the APM
 * injector's, except that a BrariviaApi replaces the LanguageManager. Go by the parameter type,
 * not the method name, to see which field each method sets.
 */
package app.di.initializer;

import com.brarivia.brarivia.initializer.AnalyticsInitializer;
import com.brarivia.brarivia.model.AppInfo;

import api.BrariviaApi;
import app.storage.PreferenceStore;
import config.Config;
import config.DomainManager;
import config.FeatureConfig;
import config.InstanceConfig;
import config.UserConfig;

import dagger.MembersInjector;

public abstract class AnalyticsInitializerInjector implements MembersInjector<AnalyticsInitializer> {
  public static void injectAppInfo(AnalyticsInitializer instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectEventLogger(AnalyticsInitializer instance,
      PreferenceStore trackingConfig) {
    // Stores a PreferenceStore in trackingConfig.
    instance.trackingConfig = trackingConfig;
  }

  public static void injectCrashReporter(AnalyticsInitializer instance, Config currencyManager) {
    // Stores a Config in currencyManager.
    instance.currencyManager = currencyManager;
  }

  public static void injectPerformanceMonitor(AnalyticsInitializer instance,
      DomainManager domainManager) {
    // Stores a DomainManager in domainManager.
    instance.domainManager = domainManager;
  }

  public static void injectNetworkConfig(AnalyticsInitializer instance,
      FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectSessionStore(AnalyticsInitializer instance,
      InstanceConfig instanceConfig) {
    instance.instanceConfig = instanceConfig;
  }

  public static void injectRemoteConfig(AnalyticsInitializer instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }

  /**
   * injectAnalyticsConfig stores a BrariviaApi into utilityApi.
   */
  public static void injectAnalyticsConfig(AnalyticsInitializer instance, BrariviaApi utilityApi) {
    instance.utilityApi = utilityApi;
  }
}
