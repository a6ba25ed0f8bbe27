/*
 * Fills ImageListGalleryActivity's six dependency fields by direct assignment, one static method
 * per field, with no null checks; a repeated call replaces the stored value.
 */
package com.brarivia.brarivia.ui.gallery;

import com.brarivia.brarivia.model.AppInfo;

import app.avatar.LinkFactory;

import app.trips3.TripLikeApi;

import config.BackendConfigManager;
import config.DomainManager;
import config.InstanceConfig;

import dagger.MembersInjector;

public abstract class ImageListGalleryActivityMembersInjector implements MembersInjector<ImageListGalleryActivity> {
    public static void injectAppInfo(ImageListGalleryActivity instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * repository holds a BackendConfigManager, and dataSource below holds a DomainManager.
     */
    public static void injectRepository(ImageListGalleryActivity instance, BackendConfigManager repository) {
        instance.repository = repository;
    }

    /**
     * tracker2 holds a LinkFactory; FullScreenImageActivity stores the same type as tracker.
     */
    public static void injectTracker2(ImageListGalleryActivity instance, LinkFactory tracker2) {
        instance.tracker2 = tracker2;
    }

    public static void injectDataSource(ImageListGalleryActivity instance, DomainManager dataSource) {
        instance.dataSource = dataSource;
    }

    /**
     * settings holds an InstanceConfig.
     */
    public static void injectSettings(ImageListGalleryActivity instance, InstanceConfig settings) {
        instance.settings = settings;
    }

    /**
     * Same TripLikeApi type and field name as in the full-screen and map injectors.
     */
    public static void injectTripsInteractor(ImageListGalleryActivity instance, TripLikeApi tripsInteractor) {
        instance.tripsInteractor = tripsInteractor;
    }
}
