/*
 * Hilt injection hook that fills the fields of a DeveloperConsoleActivity.
 */
package com.brarivia.brarivia.ui.profile.debugger;

public interface DeveloperConsoleActivityInjector {
  void injectDeveloperConsoleActivity(DeveloperConsoleActivity developerConsoleActivity);
}
