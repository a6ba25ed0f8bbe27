package com.brarivia.brarivia.login;

import config.UserConfig;

import di.FieldInjector;

public final class LoginFragmentMembersInjector implements FieldInjector<AccountsBottomSheetV2> {
  /**
   * Sets the user config field directly, so the field cannot be private.
   */
  public static void injectUserConfig(AccountsBottomSheetV2 instance,
      UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
