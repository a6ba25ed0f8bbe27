/*
 * Dagger members-injection helpers for ABTestConfigInitializer. Each static method assigns one
 * dependency directly to a field of the instance: two separate SharedPreferences and a UserConfig.
 * The fields are written from another package, so they must be public.
 */
package app.di.initializer;

import android.content.SharedPreferences;

import com.brarivia.brarivia.initializer.ABTestConfigInitializer;

import config.UserConfig;

import dagger.MembersInjector;

public abstract class ABTestConfigInitializerInjector implements MembersInjector<ABTestConfigInitializer> {
  public static void injectFallbackPreferences(ABTestConfigInitializer instance,
      SharedPreferences localAbTestSharedPreferences) {
    // The SharedPreferences passed here goes to localAbTestSharedPreferences, which is a different
    // field from the one injectPreferences fills.
    instance.localAbTestSharedPreferences = localAbTestSharedPreferences;
  }

  public static void injectPreferences(ABTestConfigInitializer instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigRepository(ABTestConfigInitializer instance,
      UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
