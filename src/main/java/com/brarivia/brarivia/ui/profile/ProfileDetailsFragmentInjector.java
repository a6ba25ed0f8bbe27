/*
 * Cast target in BaseProfileFragment.inject; it takes a ProfileFragment.
 */
package com.brarivia.brarivia.ui.profile;

public interface ProfileDetailsFragmentInjector {
    void injectProfileDetailsFragment(ProfileFragment fragment);
}
