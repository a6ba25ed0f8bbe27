/*
 * Two static setters store a FeatureConfig and a UserConfig into a BaseFragment; the parameter
 * named navigator is a FeatureConfig and goes into featureConfig.
 */
package com.brarivia.brarivia.ui;

import config.FeatureConfig;
import config.UserConfig;

public abstract class ConfigurableScreen_MembersInjector implements dagger.MembersInjector<BaseFragment> {

  public static void injectNavigator(BaseFragment instance, FeatureConfig navigator) {
    instance.featureConfig = navigator;
  }

  public static void injectUserConfig(BaseFragment instance, UserConfig userConfig) {
    instance.userConfig = userConfig;
  }
}
