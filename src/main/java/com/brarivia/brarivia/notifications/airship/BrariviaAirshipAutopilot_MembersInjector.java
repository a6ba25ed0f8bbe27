/*
 * Assigns a BrariviaAirshipAutopilot's userConfig, instanceConfig, languageManager and
 * airshipConfigManager fields. They are set either one at a time through the static inject methods
 * or all together through injectMembers, which takes a value from each stored provider and hands
 * it to the matching static method. create builds the same object as the constructor. Every
 * injectMembers call asks each provider again, so whether two injected objects share a dependency
 * is decided by what the providers return.
 */
package com.brarivia.brarivia.notifications.airship;

import config.AirshipConfigManager;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;

import dagger.MembersInjector;

/**
 * Sets the four fields of a BrariviaAirshipAutopilot from providers; each provider is held, not
 * resolved, until injectMembers runs.
 */
public final class BrariviaAirshipAutopilot_MembersInjector implements MembersInjector<BrariviaAirshipAutopilot> {
  private final javax.inject.Provider<UserConfig> userConfigProvider;

  private final javax.inject.Provider<InstanceConfig> instanceConfigProvider;

  private final javax.inject.Provider<LanguageManager> languageManagerProvider;

  private final javax.inject.Provider<AirshipConfigManager> airshipConfigManagerProvider;

  public BrariviaAirshipAutopilot_MembersInjector(javax.inject.Provider<UserConfig> userConfigProvider,
      javax.inject.Provider<InstanceConfig> instanceConfigProvider,
      javax.inject.Provider<LanguageManager> languageManagerProvider,
      javax.inject.Provider<AirshipConfigManager> airshipConfigManagerProvider) {
    this.userConfigProvider = userConfigProvider;
    this.instanceConfigProvider = instanceConfigProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.airshipConfigManagerProvider = airshipConfigManagerProvider;
  }

  public static MembersInjector<BrariviaAirshipAutopilot> create(
      javax.inject.Provider<UserConfig> userConfigProvider, javax.inject.Provider<InstanceConfig> instanceConfigProvider,
      javax.inject.Provider<LanguageManager> languageManagerProvider,
      javax.inject.Provider<AirshipConfigManager> airshipConfigManagerProvider) {
    return new BrariviaAirshipAutopilot_MembersInjector(userConfigProvider, instanceConfigProvider, languageManagerProvider, airshipConfigManagerProvider);
  }

  @Override
  public void injectMembers(BrariviaAirshipAutopilot instance) {
    // Providers are asked in this fixed order; if one get throws, the fields set before it stay
    // assigned and the later ones are left untouched.
    injectUserConfig(instance, userConfigProvider.get());
    injectInstanceConfig(instance, instanceConfigProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectAirshipConfigManager(instance, airshipConfigManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must be reachable from this
   * package; there is no null check, so a null argument is stored as is.
   */
  public static void injectUserConfig(BrariviaAirshipAutopilot instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }

  public static void injectInstanceConfig(BrariviaAirshipAutopilot instance,
      InstanceConfig instanceConfig) {
    instance.instanceConfig = instanceConfig;
  }

  public static void injectLanguageManager(BrariviaAirshipAutopilot instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectAirshipConfigManager(BrariviaAirshipAutopilot instance,
      AirshipConfigManager airshipConfigManager) {
    instance.airshipConfigManager = airshipConfigManager;
  }
}
