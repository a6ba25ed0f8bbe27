package com.brarivia.brarivia.ui.search;

import yr.a_2;

/**
 * The key is derived from the name returned by ThemesViewModelName.
 */
public final class ThemesViewModelKeyProvider implements a_2 {
  /**
   * Returns the key of the ThemesViewModel.
   */
  public static String getViewModelKey() {
    return ko.d_2.d(ThemesViewModelName.getViewModelName());
  }
}
