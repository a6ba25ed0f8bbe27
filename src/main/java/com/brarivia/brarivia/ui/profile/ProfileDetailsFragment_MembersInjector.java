/*
 * Assigns the given DomainManager to a ProfileFragment's domainManager field; the parameter is
 * named detailsService but sets that field.
 */
package com.brarivia.brarivia.ui.profile;

import config.DomainManager;

import dagger.MembersInjector;

public abstract class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectDetailsService(ProfileFragment instance,
      DomainManager detailsService) {
    instance.domainManager = detailsService;
  }
}
