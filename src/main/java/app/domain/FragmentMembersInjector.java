/*
 * Static helpers that write dependencies straight into HomeFragment's fields. A PreferenceStore is
 * stored as analyticsTracker and a LinkFactory as clickOutLinkGenerator.
 */
package app.domain;

import dagger.MembersInjector;

import app.avatar.LinkFactory;

import app.storage.PreferenceStore;

public abstract class FragmentMembersInjector implements MembersInjector<HomeFragment> {
  public static void injectTracker(HomeFragment instance, PreferenceStore analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDispatcher(HomeFragment instance, LinkFactory outLinkGenerator) {
    instance.clickOutLinkGenerator = outLinkGenerator;
  }
}
