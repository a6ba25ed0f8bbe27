/*
 * Returns the fully qualified name of the domestic regions view-model class.
 */
package app.regions;

public final class DomesticRegionsViewModelName {
  public static String getClassName() {
    return "com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsViewModel";
  }
}
