/*
 * Static setters that write a UserConfig, a HolidalyticTracker and a LanguageManager into fields
 * of a BaseActivity, not of a view model. With no injectMembers body, only the static methods
 * assign anything.
 */
package com.brarivia.brarivia.ui;

import analytics2.HolidalyticTracker;
import config.LanguageManager;
import config.UserConfig;

public abstract class BottomBarViewModel_MembersInjector implements dagger.MembersInjector<BaseActivity> {

  public static void injectUserConfig(BaseActivity instance, UserConfig config) {
    instance.config = config;
  }

  public static void injectSessionManager(BaseActivity instance,
      HolidalyticTracker analyticsTracker) {
    // The tracker is stored in brariviaFirebaseAnalytics.
    instance.brariviaFirebaseAnalytics = analyticsTracker;
  }

  public static void injectLanguageManager(BaseActivity instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
