package com.brarivia.brarivia.ui.profile.debugger;

/**
 * Returns the key for DebuggerViewModel, derived from the fully qualified name.
 */
public final class DebuggerViewModelKeyProvider implements yr.a_2 {
  public static String getViewModelKey() {
    return ko.d_2.d(DebuggerViewModelName.getViewModelName());
  }
}
