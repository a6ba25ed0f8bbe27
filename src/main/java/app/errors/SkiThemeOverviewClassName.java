/*
 * Returns a fixed, fully qualified view-model class name as a string.
 */
package app.errors;

public final class SkiThemeOverviewClassName {
  public static String getClassName() {
    return "com.brarivia.brarivia.ui.search.themes.ski.overview.viewmodel.SkiThemeOverviewViewModel";
  }
}
