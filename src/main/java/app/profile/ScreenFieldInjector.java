/*
 * Field injection for SearchResultFragment: each static method assigns one supplied dependency
 * directly to the matching fragment field. The component calls these during inject, so the fields
 * must be visible to this package. Each call stores the reference as given, with no null check, so
 * a null argument leaves a null field, and calling a method twice keeps only the last value.
 * Nothing here fixes an order between fields, and none of the methods read any other field.
 */
package app.profile;

import app.avatar.LinkFactory;

import app.recent.RecentSearchRepository;

import app.search6.SearchContextProvider;

import app.trips3.TripLikeApi;

import api.RegionApi;
import api.SearchApi;

import com.brarivia.brarivia.model.AppInfo;

import config.BackendConfigManager;
import config.Config;
import config.DomainManager;
import config.InstanceConfig;

import dagger.MembersInjector;

/**
 * The class is abstract and holds only static setters, so it is never created.
 */
public abstract class ScreenFieldInjector implements MembersInjector<SearchResultFragment> {
    public static void injectAppInfo(SearchResultFragment fragment, AppInfo appInfo) {
        fragment.appInfo = appInfo;
    }

    public static void injectBackendConfigManager(SearchResultFragment fragment, BackendConfigManager backendConfigManager) {
        fragment.backendConfigManager = backendConfigManager;
    }

    public static void injectClickOutLinkGenerator(SearchResultFragment fragment, LinkFactory clickOutLinkGenerator) {
        fragment.clickOutLinkGenerator = clickOutLinkGenerator;
    }

    /**
     * The Config argument is stored in the field named currencyManager as it stands.
     */
    public static void injectCurrencyManager(SearchResultFragment fragment, Config currencyManager) {
        fragment.currencyManager = currencyManager;
    }

    public static void injectEventTracker(SearchResultFragment fragment, DomainManager eventTracker) {
        fragment.eventTracker = eventTracker;
    }

    public static void injectLocationService(SearchResultFragment fragment, InstanceConfig locationService) {
        fragment.locationService = locationService;
    }

    public static void injectRecentSearchService(SearchResultFragment fragment, RecentSearchRepository recentSearchService) {
        fragment.recentSearchService = recentSearchService;
    }

    public static void injectRegionsApi(SearchResultFragment fragment, RegionApi regionsApi) {
        fragment.regionsApi = regionsApi;
    }

    public static void injectSearchApi(SearchResultFragment fragment, SearchApi searchApi) {
        fragment.searchApi = searchApi;
    }

    public static void injectSearchContextProvider(SearchResultFragment fragment, SearchContextProvider searchContextProvider) {
        fragment.searchContextProvider = searchContextProvider;
    }

    /**
     * The final setter follows the same plain-assignment rule as all the others in this class.
     */
    public static void injectTripsInteractor(SearchResultFragment fragment, TripLikeApi tripsInteractor) {
        fragment.tripsInteractor = tripsInteractor;
    }
}
