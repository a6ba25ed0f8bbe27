package com.brarivia.brarivia.ui;

public final class BottomBarViewModelNameProvider implements yr.a_2 {
  
  public static String viewModelName() {
    // Passes the class name string through ko.d_2.d unchanged in form.
    return ko.d_2.d(BottomBarViewModelNames.viewModelClassName());
  }
}
