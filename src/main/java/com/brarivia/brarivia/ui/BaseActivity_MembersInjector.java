/*
 * Static setters, each writing one dependency into a field of a BottomBarActivity. The class
 * declares no injectMembers body, and its static setters need no instance of it. Method and
 * parameter names often differ from what is stored, so go by the parameter type and the target
 * field: for example, injectHostSettings puts a Config into currencyManager, and
 * injectEventTracker puts a PreferenceStore into configStore.
 */
package com.brarivia.brarivia.ui;

import com.brarivia.brarivia.model.AppInfo;

import app.storage.PreferenceStore;
import config.AppThemeConfig;
import config.Config;
import config.DomainManager;
import config.FeatureConfig;
import config.InstanceConfig;
import config.UserConfig;

import app.avatar.LinkFactory;
import app.avatar.TripRegionDao_Impl;
import app.trips3.TripLikeApi;
import api.BrariviaApi;

public abstract class BaseActivity_MembersInjector implements dagger.MembersInjector<BottomBarActivity> {
  public static void injectAppInfo(BottomBarActivity instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  /**
   * The parameter named deviceInfo is an AppThemeConfig and is stored in appThemeConfig.
   */
  public static void injectDeviceInfo(BottomBarActivity instance, AppThemeConfig deviceInfo) {
    instance.appThemeConfig = deviceInfo;
  }

  /**
   * Stores a LinkFactory in clickOutLinkGenerator; nothing here touches preferences.
   */
  public static void injectPreferences(BottomBarActivity instance,
      LinkFactory clickOutLinkGenerator) {
    instance.clickOutLinkGenerator = clickOutLinkGenerator;
  }

  public static void injectEventTracker(BottomBarActivity instance, PreferenceStore eventTracker) {
    instance.configStore = eventTracker;
  }

  public static void injectHostSettings(BottomBarActivity instance, Config hostSettings) {
    instance.currencyManager = hostSettings;
  }

  public static void injectGeoLocation(BottomBarActivity instance, DomainManager geoLocation) {
    instance.domainManager = geoLocation;
  }

  public static void injectLocalization(BottomBarActivity instance, FeatureConfig localization) {
    instance.featureConfig = localization;
  }

  /**
   * A TripRegionDao_Impl ends up in the field adjustInterop.
   */
  public static void injectOrderManager(BottomBarActivity instance,
      TripRegionDao_Impl orderManager) {
    instance.adjustInterop = orderManager;
  }

  public static void injectInstanceConfig(BottomBarActivity instance,
      InstanceConfig instanceConfig) {
    instance.instanceConfig = instanceConfig;
  }

  /**
   * A TripLikeApi is stored in tripsInteractor.
   */
  public static void injectTrackingManager(BottomBarActivity instance, TripLikeApi trackingManager) {
    instance.tripsInteractor = trackingManager;
  }

  public static void injectUserConfig(BottomBarActivity instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }

  public static void injectKeyValueStore(BottomBarActivity instance,
      BrariviaApi searchHistoryManager) {
    // A BrariviaApi is stored in utilityApi.
    instance.utilityApi = searchHistoryManager;
  }
}
