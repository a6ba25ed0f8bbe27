package com.brarivia.brarivia.notifications.airship;

import config.AirshipConfigManager;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;

import zn.a_2;

/**
 * Sets the four fields of a BrariviaAirshipAutopilot from providers; each provider is held, not
 * resolved, until injectMembers runs.
 */
public final class BrariviaAirshipAutopilot_MembersInjector implements a_2<BrariviaAirshipAutopilot> {
  private final yr.a_2<UserConfig> userConfigProvider;

  private final yr.a_2<InstanceConfig> instanceConfigProvider;

  private final yr.a_2<LanguageManager> languageManagerProvider;

  private final yr.a_2<AirshipConfigManager> airshipConfigManagerProvider;

  public BrariviaAirshipAutopilot_MembersInjector(yr.a_2<UserConfig> userConfigProvider,
      yr.a_2<InstanceConfig> instanceConfigProvider,
      yr.a_2<LanguageManager> languageManagerProvider,
      yr.a_2<AirshipConfigManager> airshipConfigManagerProvider) {
    this.userConfigProvider = userConfigProvider;
    this.instanceConfigProvider = instanceConfigProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.airshipConfigManagerProvider = airshipConfigManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, so callers can pass providers
   * positionally.
   */
  public static a_2<BrariviaAirshipAutopilot> create(
      yr.a_2<UserConfig> userConfigProvider, yr.a_2<InstanceConfig> instanceConfigProvider,
      yr.a_2<LanguageManager> languageManagerProvider,
      yr.a_2<AirshipConfigManager> airshipConfigManagerProvider) {
    return new BrariviaAirshipAutopilot_MembersInjector(userConfigProvider, instanceConfigProvider, languageManagerProvider, airshipConfigManagerProvider);
  }

  @Override
  public void injectMembers(BrariviaAirshipAutopilot instance) {
    injectUserConfig(instance, userConfigProvider.get());
    injectInstanceConfig(instance, instanceConfigProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectAirshipConfigManager(instance, airshipConfigManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and in this package.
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
