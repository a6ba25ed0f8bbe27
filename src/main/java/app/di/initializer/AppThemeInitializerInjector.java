/*
 * Dagger members-injection helper that assigns the AppThemeConfig directly to the initializer's
 * appThemeConfig field.
 */
package app.di.initializer;

import com.brarivia.brarivia.initializer.AppThemeInitializer;

import config.AppThemeConfig;

import dagger.MembersInjector;

public abstract class AppThemeInitializerInjector implements MembersInjector<AppThemeInitializer> {
  public static void injectTheme(AppThemeInitializer instance, AppThemeConfig appThemeConfig) {
    instance.appThemeConfig = appThemeConfig;
  }
}
