/*
 * Returns the debugger view model's fully qualified class name.
 */
package com.brarivia.brarivia.ui.profile.debugger;

public final class DebuggerViewModelName {
  public static String getViewModelName() {
    return "com.brarivia.brarivia.ui.profile.debugger.DebuggerViewModel";
  }
}
