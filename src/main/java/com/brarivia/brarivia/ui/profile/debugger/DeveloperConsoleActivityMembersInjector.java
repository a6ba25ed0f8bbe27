/*
 * Static setters that each assign one injected dependency to a field of DeveloperConsoleActivity.
 * The fields must be visible in this package. The four calls are independent of each other, so
 * their order does not matter.
 */
package com.brarivia.brarivia.ui.profile.debugger;

import config.AirshipConfigManager;
import config.BackendConfigManager;
import config.InstanceConfig;
import config.UserConfig;

public abstract class DeveloperConsoleActivityMembersInjector implements
    dagger.MembersInjector<DeveloperConsoleActivity> {
  /**
   * Overwrites any earlier value, and a null argument is stored as it is.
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
