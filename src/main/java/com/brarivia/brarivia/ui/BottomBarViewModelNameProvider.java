package com.brarivia.brarivia.ui;

public abstract class BottomBarViewModelNameProvider implements javax.inject.Provider {
  
  public static String viewModelName() {
    // Passes the class name string through Preconditions.checkNotNullFromProvides unchanged in form.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BottomBarViewModelNames.viewModelClassName());
  }
}
