/*
 * Assigns the given DomainManager to a ProfileFragmentV2's domainManager field; the parameter is
 * named settingsService but sets that field.
 */
package com.brarivia.brarivia.ui.profile;

import config.DomainManager;

import dagger.MembersInjector;

public abstract class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileFragmentV2> {
  public static void injectSettingsService(ProfileFragmentV2 instance,
      DomainManager settingsService) {
    instance.domainManager = settingsService;
  }
}
