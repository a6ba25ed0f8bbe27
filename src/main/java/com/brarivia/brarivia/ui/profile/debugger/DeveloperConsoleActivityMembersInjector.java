package com.brarivia.brarivia.ui.profile.debugger;

import he.AirshipConfigManager;
import he.BackendConfigManager;
import he.InstanceConfig;
import he.UserConfig;

/**
 * Static setters that fill each injected field of DeveloperConsoleActivity, one field per method.
 */
public final class DeveloperConsoleActivityMembersInjector implements
    zn.a_2<DeveloperConsoleActivity> {
  /**
   * Writes the field directly, so the field must stay visible from this package.
   */
  public static void injectFirstDependency(DeveloperConsoleActivity instance,
      AirshipConfigManager firstDependency) {
    instance.airshipConfigManager = firstDependency;
  }

  public static void injectSecondDependency(DeveloperConsoleActivity instance,
      BackendConfigManager secondDependency) {
    instance.backendConfigManager = secondDependency;
  }

  public static void injectThirdDependency(DeveloperConsoleActivity instance,
      InstanceConfig thirdDependency) {
    instance.instanceConfig = thirdDependency;
  }

  public static void injectFourthDependency(DeveloperConsoleActivity instance,
      UserConfig fourthDependency) {
    instance.userConfig = fourthDependency;
  }
}
