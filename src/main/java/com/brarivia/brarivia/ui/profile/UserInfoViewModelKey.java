package com.brarivia.brarivia.ui.profile;

/**
 * Holds the fully qualified class name used as the view model key.
 */
public final class UserInfoViewModelKey {
  /** Returns the key of the injected {@code UserInfoViewModel}. */
  public static String getViewModelClassName() {
    return "com.brarivia.brarivia.ui.profile.UserInfoViewModel";
  }
}
