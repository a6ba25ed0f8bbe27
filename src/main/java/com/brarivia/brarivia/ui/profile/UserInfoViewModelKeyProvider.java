package com.brarivia.brarivia.ui.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the view model key after passing the class name through d_2.d.
 */
public abstract class UserInfoViewModelKeyProvider implements Provider {
  /** Returns the key of the injected {@code UserInfoViewModel}. */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UserInfoViewModelKey.getViewModelClassName());
  }
}
