/*
 * Writes each dependency of OfferDetailsActivity straight into the matching field of a given
 * activity, with one static method per field. The class is abstract and holds no state, so callers
 * reach the methods through the class name. Nothing checks for null and no call order is required,
 * so each field keeps the last object passed to its method. The fields are assigned directly from
 * this package, so they cannot be private in OfferDetailsActivity.
 */
package com.brarivia.brarivia.ui.details;

import com.brarivia.brarivia.model.AppInfo;

import links.OfferDetailsLinkGenerator;

import app.avatar.LinkFactory;

import app.mapping.EssentialAmenityMapper;
import app.mapping.PhotoMapper;
import app.mapping.ProviderMapper;
import app.mapping.ReviewMapper;
import app.mapping.RoomMapper;

import app.pricing.OfferPriceRepository;

import api.OfferApi;

import app.recent.RecentlyViewedOffersRepository;

import app.trips3.TripLikeApi;

import config.BackendConfigManager;
import config.DomainManager;
import config.FeatureConfig;
import config.InstanceConfig;

import app.search6.SearchContextProvider;

import dagger.MembersInjector;

public abstract class OfferDetailsActivityMembersInjector implements MembersInjector<OfferDetailsActivity> {
    public static void injectAppInfo(OfferDetailsActivity instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * The field named domainConfig receives a BackendConfigManager, not a DomainManager; the
     * DomainManager goes to domainManager below.
     */
    public static void injectDomainConfig(OfferDetailsActivity instance, BackendConfigManager domainConfig) {
        instance.domainConfig = domainConfig;
    }

    /**
     * Takes a LinkFactory, separate from the OfferDetailsLinkGenerator that
     * injectOfferDetailsLinkGenerator stores.
     */
    public static void injectClickOutLinkGenerator(OfferDetailsActivity instance, LinkFactory clickOutLinkGenerator) {
        instance.clickOutLinkGenerator = clickOutLinkGenerator;
    }

    public static void injectDomainManager(OfferDetailsActivity instance, DomainManager domainManager) {
        instance.domainManager = domainManager;
    }

    /**
     * The mappers set here and in the image, provider, review and room methods are distinct
     * fields, each filled by its own call.
     */
    public static void injectEssentialAmenitiesStateMapper(OfferDetailsActivity instance,
            EssentialAmenityMapper essentialAmenitiesStateMapper) {
        instance.essentialAmenitiesStateMapper = essentialAmenitiesStateMapper;
    }

    public static void injectFeatureConfig(OfferDetailsActivity instance, FeatureConfig featureConfig) {
        instance.featureConfig = featureConfig;
    }

    /**
     * Despite the use-case name, the value stored is an OfferPriceRepository.
     */
    public static void injectGetPricesUseCase(OfferDetailsActivity instance, OfferPriceRepository getPricesUseCase) {
        instance.getPricesUseCase = getPricesUseCase;
    }

    public static void injectImageCarouselStateMapper(OfferDetailsActivity instance, PhotoMapper imageCarouselStateMapper) {
        instance.imageCarouselStateMapper = imageCarouselStateMapper;
    }

    /**
     * The RemoteConfig type is written with its analytics2 package in full rather than imported.
     */
    public static void injectRemoteConfig(OfferDetailsActivity instance, analytics2.RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectOfferDetailsLinkGenerator(OfferDetailsActivity instance, OfferDetailsLinkGenerator offerDetailsLinkGenerator) {
        instance.offerDetailsLinkGenerator = offerDetailsLinkGenerator;
    }

    public static void injectOffersApi(OfferDetailsActivity instance, OfferApi offersApi) {
        instance.offersApi = offersApi;
    }

    public static void injectProviderInfoStateMapper(OfferDetailsActivity instance, ProviderMapper providerInfoStateMapper) {
        instance.providerInfoStateMapper = providerInfoStateMapper;
    }

    /**
     * Stores a RecentlyViewedOffersRepository under the field name recentOfferService.
     */
    public static void injectRecentOfferService(OfferDetailsActivity instance,
            RecentlyViewedOffersRepository recentOfferService) {
        instance.recentOfferService = recentOfferService;
    }

    public static void injectReviewHighlightStateMapper(OfferDetailsActivity instance,
            ReviewMapper reviewHighlightStateMapper) {
        instance.reviewHighlightStateMapper = reviewHighlightStateMapper;
    }

    public static void injectSearchContextProvider(OfferDetailsActivity instance, SearchContextProvider searchContextProvider) {
        instance.searchContextProvider = searchContextProvider;
    }

    public static void injectSleepingArrangementStateMapper(OfferDetailsActivity instance,
            RoomMapper sleepingArrangementStateMapper) {
        instance.sleepingArrangementStateMapper = sleepingArrangementStateMapper;
    }

    /**
     * Stores a TripLikeApi; the gallery and map activities take the same type through their own
     * injectTripsInteractor methods.
     */
    public static void injectTripsInteractor(OfferDetailsActivity instance, TripLikeApi tripsInteractor) {
        instance.tripsInteractor = tripsInteractor;
    }
}
