/*
 * Static helper that stores a UserConfig in a LoginFragment's dependencies field. The abstract
 * class has no other members.
 */
package com.brarivia.brarivia.login;

import config.UserConfig;

import dagger.MembersInjector;

public abstract class ProfileFragmentMembersInjector implements MembersInjector<LoginFragment> {
  public static void injectUserConfig(LoginFragment instance,
      UserConfig userConfig) {
    instance.dependencies = userConfig;
  }
}
