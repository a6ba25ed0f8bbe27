/*
 * Static setters assigning two fields of BrariviaFirebaseMessagingService: injectDeviceSettings
 * sets pushListener and injectAnalyticsSettings sets userProvider.
 */
package com.brarivia.brarivia;

import config.UserConfig;

import app.trips3.TripsPushService;

public abstract class FirebaseMessagingService_MembersInjector implements dagger.MembersInjector<BrariviaFirebaseMessagingService> {

  public static void injectDeviceSettings(BrariviaFirebaseMessagingService instance, TripsPushService pushService) {
    instance.pushListener = pushService;
  }

  public static void injectAnalyticsSettings(BrariviaFirebaseMessagingService instance, UserConfig userProvider) {
    instance.userProvider = userProvider;
  }
}
