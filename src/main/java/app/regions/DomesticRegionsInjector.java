/*
 * Declares a member-injection entry point for a DomesticRegionsFragment instance.
 */
package app.regions;

import com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsFragment;

public interface DomesticRegionsInjector {
  void inject(DomesticRegionsFragment fragment);
}
