/*
 * Supplies the themes view model's key, passed through Dagger's non-null check.
 */
package com.brarivia.brarivia.ui.search;

import javax.inject.Provider;

public abstract class ThemesViewModelKeyProvider implements Provider {
  /**
   * Returns the key of the ThemesViewModel.
   */
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ThemesViewModelName.getViewModelName());
  }
}
