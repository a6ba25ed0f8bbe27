/*
 * Static setters that write a FeatureConfig and a UserConfig straight into a LoginActivity's
 * fields. The abstract class holds nothing but these helpers.
 */
package com.brarivia.brarivia.login;

import config.FeatureConfig;
import config.UserConfig;

import dagger.MembersInjector;

public abstract class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public static void injectFeatureConfig(LoginActivity instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectUserConfig(LoginActivity instance,
      UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
