/*
 * Dagger members-injection helpers for BackwardCompatibleAppSettingsInitializer, each assigning
 * one field directly. The fields are a Config in currencyManager, a DomainManager in domainManager
 * and a LanguageManager in languageManager, whatever the method names suggest.
 */
package app.di.initializer;

import com.brarivia.brarivia.initializer.BackwardCompatibleAppSettingsInitializer;

import config.Config;
import config.DomainManager;
import config.LanguageManager;

import dagger.MembersInjector;

public abstract class BackwardCompatibleAppSettingsInitializerInjector implements MembersInjector<BackwardCompatibleAppSettingsInitializer> {
  public static void injectCrashReporter(BackwardCompatibleAppSettingsInitializer instance,
      Config currencyManager) {
    instance.currencyManager = currencyManager;
  }

  public static void injectSettingsStore(BackwardCompatibleAppSettingsInitializer instance,
      DomainManager domainManager) {
    instance.domainManager = domainManager;
  }

  public static void injectUserProfile(BackwardCompatibleAppSettingsInitializer instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
