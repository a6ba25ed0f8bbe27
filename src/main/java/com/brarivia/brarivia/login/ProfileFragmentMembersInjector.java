package com.brarivia.brarivia.login;

import config.UserConfig;

import di.FieldInjector;

public final class ProfileFragmentMembersInjector implements FieldInjector<LoginFragment> {
  /**
   * Sets the user config field directly, so the field cannot be private.
   */
  public static void injectUserConfig(LoginFragment instance,
      UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
