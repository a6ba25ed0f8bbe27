/*
 * Static helper that stores a UserConfig in an AccountsBottomSheetV2's userConfig field. The
 * abstract class has no other members.
 */
package com.brarivia.brarivia.login;

import config.UserConfig;

import dagger.MembersInjector;

public abstract class LoginFragmentMembersInjector implements MembersInjector<AccountsBottomSheetV2> {
  public static void injectUserConfig(AccountsBottomSheetV2 instance,
      UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
