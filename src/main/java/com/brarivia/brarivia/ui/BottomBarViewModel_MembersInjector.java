package com.brarivia.brarivia.ui;

import com.brarivia.brarivia.AnalyticsTracker;
import config.LanguageManager;
import config.UserConfig;

/**
 * Static setters for BaseActivity fields; the class name does not match the type it injects.
 */
public final class BottomBarViewModel_MembersInjector implements dagger.MembersInjector<BaseActivity> {

  public static void injectUserConfig(BaseActivity instance, UserConfig config) {
    instance.config = config;
  }

  public static void injectSessionManager(BaseActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectLanguageManager(BaseActivity instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
