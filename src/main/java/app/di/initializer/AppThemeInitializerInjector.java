package app.di.initializer;

import com.brarivia.brarivia.initializer.AppThemeInitializer;

import config.AppThemeConfig;

import zn.a_2;

/**
 * Sets the theme config on an AppThemeInitializer instance.
 */
public final class AppThemeInitializerInjector implements a_2<AppThemeInitializer> {
  public static void injectTheme(AppThemeInitializer instance, AppThemeConfig appThemeConfig) {
    instance.appThemeConfig = appThemeConfig;
  }
}
