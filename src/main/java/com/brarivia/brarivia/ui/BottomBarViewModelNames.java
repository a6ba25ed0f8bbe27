package com.brarivia.brarivia.ui;

public final class BottomBarViewModelNames {
  /**
   * Returns the fully qualified class name of the bottom bar view model.
   */
  public static String viewModelClassName() {
    // Must match the view model's real fully qualified name, since it is returned as a literal.
    return "com.brarivia.brarivia.ui.BottomBarViewModel";
  }
}
