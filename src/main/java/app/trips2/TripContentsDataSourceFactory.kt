package app.trips2

import app.search2.SearchUpdateFactory
import booking2.TripOfferFacade
import config.DomainManager
import config.UserConfig

class TripContentsDataSourceFactory(
    private val domainManager: DomainManager,
    private val userConfig: UserConfig,
    private val repository: TripOfferFacade,
    private val searchUpdateFetcherFactory: SearchUpdateFactory,
) {
    /**
     * Each call builds a new data source with its own nearby-offers update fetcher, so state is
     * never shared between screens.
     */
    fun create() = TripContentsDataSource(
        domainManager = domainManager,
        userConfig = userConfig,
        messageUpdateFetcher = searchUpdateFetcherFactory.create(),
        tripContentsRepository = repository,
    )
}
