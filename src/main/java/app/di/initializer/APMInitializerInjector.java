/*
 * Dagger members-injection helpers that fill eight fields of an APMInitializer, one static method
 * per field. Each is a plain assignment with no checks or ordering between them. Go by the
 * parameter type, not the method name, to see which field each method sets.
 */
package app.di.initializer;

import com.brarivia.brarivia.initializer.APMInitializer;
import com.brarivia.brarivia.model.AppInfo;

import app.storage.PreferenceStore;
import config.Config;
import config.DomainManager;
import config.FeatureConfig;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;

import dagger.MembersInjector;

public abstract class APMInitializerInjector implements MembersInjector<APMInitializer> {
  public static void injectAppInfo(APMInitializer instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectEventLogger(APMInitializer instance,
      PreferenceStore trackingConfig) {
    // Stores a PreferenceStore in trackingConfig.
    instance.trackingConfig = trackingConfig;
  }

  public static void injectCrashReporter(APMInitializer instance, Config currencyManager) {
    // Stores a Config in currencyManager.
    instance.currencyManager = currencyManager;
  }

  public static void injectPerformanceMonitor(APMInitializer instance, DomainManager domainManager) {
    // Stores a DomainManager in domainManager.
    instance.domainManager = domainManager;
  }

  public static void injectNetworkConfig(APMInitializer instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectSessionStore(APMInitializer instance, InstanceConfig instanceConfig) {
    // Stores an InstanceConfig in instanceConfig.
    instance.instanceConfig = instanceConfig;
  }

  public static void injectUserProfile(APMInitializer instance, LanguageManager languageManager) {
    // Stores a LanguageManager in languageManager.
    instance.languageManager = languageManager;
  }

  public static void injectRemoteConfig(APMInitializer instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
