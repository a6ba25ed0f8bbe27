/*
 * Collects the search screen's collaborators in one constructor-filled holder: trip likes, recent
 * searches, search context, region and search APIs, backend and feature configuration, region
 * lookup and a Config exposed as currencyManager. It has no logic, and only domainManager and
 * appInfo are private.
 */
package com.brarivia.brarivia.ui.search

import com.brarivia.brarivia.model.AppInfo
import api.RegionApi
import api.SearchApi
import config.BackendConfigManager
import config.Config
import config.DomainManager
import config.FeatureConfig
import app.search6.SearchContextProvider
import app.recent.RecentSearchRepository
import app.search.theme.GetRegionUseCase
import app.trips3.TripLikeApi

class SearchDependencies(
    val tripsInteractor: TripLikeApi,
    val recentSearchService: RecentSearchRepository,
    val searchContextProvider: SearchContextProvider,
    val regionsApi: RegionApi,
    val searchApi: SearchApi,
    private val domainManager: DomainManager,
    val backendConfigManager: BackendConfigManager,
    private val appInfo: AppInfo,
    val featureConfig: FeatureConfig,
    val getRegionDetailsUseCase: GetRegionUseCase,
    val currencyManager: Config
)
