/*
 * Cast target in BaseProfileDetailsFragment.inject; it takes a ProfileHostFragment.
 */
package com.brarivia.brarivia.ui.profile;

public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileHostFragment fragment);
}
