/*
 * Supplies SearchResultViewModel instances to the lifecycle ViewModelProvider. The companion
 * create builds the factory from raw services. It wraps the search API and backend config into a
 * search use case, and wraps the stored search count and rate-app flag into an app rating use
 * case. The constructor holds these shared dependencies, and create(modelClass) passes them to
 * each new view model along with fresh per-instance helpers.
 */
package app.search.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storage.AppPrefs.getSearchesCount
import app.storage.AppPrefs.shouldShowRateApp
import config.BackendConfigManager
import config.Config as CurrencyManager
import config.FeatureConfig
import api.RegionApi as RegionService
import api.SearchApi as SearchService
import app.recent.RecentSearchRepository as RecentSearchService
import app.search6.SearchContextProvider
import app.trips3.TripLikeApi
import app.search7.AppRatingGate as AppRatingUseCase
import app.search7.PopularFiltersRepository
import usecase.UrgencyTagsUseCase
import app.search7.SearchRepository as SearchUseCase

class SearchResultViewModelFactory(
    private val searchContextProvider: SearchContextProvider,
    private val tripsInteractor: TripLikeApi,
    private val regionsApi: RegionService,
    private val recentSearchService: RecentSearchService,
    private val listMode: ResultsLayout,
    private val searchUseCase: SearchUseCase,
    private val appRatingUseCase: AppRatingUseCase,
    private val trackSearch: Boolean,
    private val currencyManager: CurrencyManager,
    private val featureConfig: FeatureConfig
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom is true for SearchResultViewModel itself and for any supertype such as
     * ViewModel, so the unchecked cast to T holds in those cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SearchResultViewModel::class.java)) {
            // PopularFiltersRepository and UrgencyTagsUseCase are created anew for each view model instance, never shared.
            SearchResultViewModel(
                searchContextProvider,
                tripsInteractor,
                PopularFiltersRepository(regionsApi),
                UrgencyTagsUseCase(),
                recentSearchService,
                appRatingUseCase,
                searchUseCase,
                listMode,
                trackSearch,
                currencyManager,
                featureConfig
            ) as T
        } else {
            // Any other requested class fails at once instead of returning an unrelated view
            // model.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    companion object {

        /**
         * The two lambdas put off the preference reads until the rating use case calls them, and
         * they keep the context alive as long as they are held. trackSearch defaults to false, so
         * the view model gets it off unless the caller turns it on.
         */
        fun create(
            context: Context,
            searchContextProvider: SearchContextProvider,
            recentSearchService: RecentSearchService,
            regionsApi: RegionService,
            searchApi: SearchService,
            backendConfigManager: BackendConfigManager,
            tripsInteractor: TripLikeApi,
            listMode: ResultsLayout,
            trackSearch: Boolean = false,
            currencyManager: CurrencyManager,
            featureConfig: FeatureConfig
        ): SearchResultViewModelFactory = SearchResultViewModelFactory(
            searchContextProvider, tripsInteractor, regionsApi, recentSearchService,
            listMode, SearchUseCase(backendConfigManager, searchApi),
            AppRatingUseCase({ getSearchesCount(context) }, { !shouldShowRateApp(context) }),
            trackSearch, currencyManager, featureConfig
        )
    }
}
