/*
 * Cast target in BaseProfileSettingsFragment.inject; it takes a ProfileFragmentV2.
 */
package com.brarivia.brarivia.ui.profile;

public interface ProfileSettingsFragmentInjector {
    void injectProfileSettingsFragment(ProfileFragmentV2 fragment);
}
