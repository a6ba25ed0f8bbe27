package com.brarivia.brarivia.ui.profile;

import ko.d_2;

import yr.a_2;

/**
 * Exposes the view model key after passing the class name through d_2.d.
 */
public final class UserInfoViewModelKeyProvider implements a_2 {
  /** Returns the key of the injected {@code UserInfoViewModel}. */
  public static String getViewModelKey() {
    return d_2.d(UserInfoViewModelKey.getViewModelClassName());
  }
}
