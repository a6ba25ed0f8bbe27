/*
 * Returns the debugger view model name as a key, through Dagger's non-null check.
 */
package com.brarivia.brarivia.ui.profile.debugger;

public abstract class DebuggerViewModelKeyProvider implements javax.inject.Provider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DebuggerViewModelName.getViewModelName());
  }
}
