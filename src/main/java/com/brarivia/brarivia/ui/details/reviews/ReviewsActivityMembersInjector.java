/*
 * Assigns each of ReviewsActivity's five dependency fields from a static method, with no null
 * checks and no required order; a later call to the same method overwrites the field.
 */
package com.brarivia.brarivia.ui.details.reviews;

import com.brarivia.brarivia.model.AppInfo;

import app.avatar.LinkFactory;

import config.BackendConfigManager;
import config.DomainManager;
import config.InstanceConfig;

import dagger.MembersInjector;

public abstract class ReviewsActivityMembersInjector implements MembersInjector<ReviewsActivity> {
    public static void injectAppInfo(ReviewsActivity instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void injectBackendConfigManager(ReviewsActivity instance,
            BackendConfigManager backendConfigManager) {
        instance.backendConfigManager = backendConfigManager;
    }

    /**
     * Stores a LinkFactory as clickOutLinkGenerator, the same name and type used in
     * OfferDetailsActivity.
     */
    public static void injectClickOutLinkGenerator(ReviewsActivity instance, LinkFactory clickOutLinkGenerator) {
        instance.clickOutLinkGenerator = clickOutLinkGenerator;
    }

    public static void injectDomainManager(ReviewsActivity instance, DomainManager domainManager) {
        instance.domainManager = domainManager;
    }

    /**
     * InstanceConfig keeps its own field name here; the gallery injectors store the same type as
     * remoteConfig and settings.
     */
    public static void injectInstanceConfig(ReviewsActivity instance, InstanceConfig instanceConfig) {
        instance.instanceConfig = instanceConfig;
    }
}
