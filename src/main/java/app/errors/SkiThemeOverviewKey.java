/*
 * Returns the class name from SkiThemeOverviewClassName after Dagger's non-null provider check.
 */
package app.errors;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class SkiThemeOverviewKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SkiThemeOverviewClassName.getClassName());
  }
}
