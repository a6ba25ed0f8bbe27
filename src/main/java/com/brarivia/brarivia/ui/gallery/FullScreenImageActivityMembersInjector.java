/*
 * Fills FullScreenImageActivity's six dependency fields, one static assignment per field, with no
 * null checks and no fixed order.
 */
package com.brarivia.brarivia.ui.gallery;

import com.brarivia.brarivia.model.AppInfo;

import app.avatar.LinkFactory;

import app.trips3.TripLikeApi;

import config.BackendConfigManager;
import config.DomainManager;
import config.InstanceConfig;

import dagger.MembersInjector;

public abstract class FullScreenImageActivityMembersInjector implements MembersInjector<FullScreenImageActivity> {
    public static void injectAppInfo(FullScreenImageActivity instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * The field named featureFlags receives a BackendConfigManager.
     */
    public static void injectFeatureFlags(FullScreenImageActivity instance,
            BackendConfigManager featureFlags) {
        instance.featureFlags = featureFlags;
    }

    /**
     * tracker holds a LinkFactory, the type that other activities store as clickOutLinkGenerator.
     */
    public static void injectTracker(FullScreenImageActivity instance, LinkFactory tracker) {
        instance.tracker = tracker;
    }

    /**
     * appSettings holds a DomainManager.
     */
    public static void injectAppSettings(FullScreenImageActivity instance, DomainManager appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * remoteConfig here is an InstanceConfig, unlike OfferDetailsActivity's field of the same
     * name, which takes an analytics2.RemoteConfig.
     */
    public static void injectRemoteConfig(FullScreenImageActivity instance, InstanceConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectTripsInteractor(FullScreenImageActivity instance, TripLikeApi tripsInteractor) {
        instance.tripsInteractor = tripsInteractor;
    }
}
