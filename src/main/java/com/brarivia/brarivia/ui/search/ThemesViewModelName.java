package com.brarivia.brarivia.ui.search;

public final class ThemesViewModelName {
  /**
   * Returns the fully qualified name of ThemesViewModel.
   */
  public static String getViewModelName() {
    return "com.brarivia.brarivia.ui.search.ThemesViewModel";
  }
}
