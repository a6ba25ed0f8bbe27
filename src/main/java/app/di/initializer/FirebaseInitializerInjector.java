/*
 * Dagger members-injection helpers that assign a UserSync to tripsUserSync and a UserConfig to
 * userConfig on a FirebaseInitializer.
 */
package app.di.initializer;

import com.brarivia.brarivia.initializer.FirebaseInitializer;

import app.trips3.UserSync;
import config.UserConfig;

import dagger.MembersInjector;

public abstract class FirebaseInitializerInjector implements MembersInjector<FirebaseInitializer> {
  public static void injectFirebaseConfig(FirebaseInitializer instance, UserSync tripsUserSync) {
    instance.tripsUserSync = tripsUserSync;
  }

  public static void injectRemoteConfig(FirebaseInitializer instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
