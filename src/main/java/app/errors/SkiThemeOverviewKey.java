package app.errors;

import keys.KeyUtils;
import providers.KeyProvider;

public final class SkiThemeOverviewKey implements KeyProvider {
  /**
   * The key is derived from the class name string, so both must change together.
   */
  public static String getKey() {
    return KeyUtils.keyFor(SkiThemeOverviewClassName.getClassName());
  }
}
