/*
 * Routes each event from a search result stream into the view model, and measures the time since
 * startTime on every call. Offer events replace the shown offers and record group ids and removed
 * ids. Metadata events store the metadata, can record the search, and in the rich layout refresh
 * the counts, tags and amenities. Retry and Refresh mark a load error on the item generator and
 * send a monitoring event with the elapsed time. Nearby and flexible results go to the item
 * generator, and nearby offers also go to the search context.
 */
package app.search.ui

import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata.Source as SearchType
import app.extensions.millisToSeconds
import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent
import app.monitoring3.Monitoring
import app.search2.SearchResultStore.SearchEvent

/**
 * startTime must be in epoch milliseconds, because it is subtracted from System.currentTimeMillis.
 */
internal class SearchEventHandler(
    private val startTime: Long,
    private val viewModel: SearchResultViewModel,
    private val query: SearchQuery
) : (SearchEvent) -> Unit {

    override fun invoke(event: SearchEvent) {
        val loadingTime = System.currentTimeMillis() - startTime
        when (event) {
            is SearchEvent.Empty -> {
                viewModel.applyOffers(emptyList())
            }
            is SearchEvent.Error -> {
                // Error only marks the end of offers and, unlike Retry and Refresh, sends no
                // monitoring event. When the generator is null, this call and every other
                // generator call is skipped.
                viewModel.resultItemsGenerator?.hasNoMoreOffers()
            }
            is SearchEvent.Offers -> {
                viewModel.applyOffers(event.offers)
                // Holds one group id per offer, in offer order, with duplicates kept.
                viewModel.selectedIds = event.offers.map { it.offer.groupId }
                viewModel.savedIds = event.removedOfferIds.filterNotNull()
            }
            is SearchEvent.Metadata -> {
                val searchMetadata = event.metadata
                viewModel.searchResultMetadata = searchMetadata
                // The query is saved with its metadata and logged only when the view model tracks
                // searches. This happens before the rich-layout updates below.
                if (viewModel.trackSearch) {
                    viewModel.recentSearchService.saveSearch(query, searchMetadata)
                    viewModel.logSearchEvent(query)
                }

                if (viewModel.listMode == ResultsLayout.RICH) {
                    viewModel.updateSearchValueFromMetadata(searchMetadata)
                    viewModel.loadUrgencyTags(searchMetadata)
                    viewModel.handleLoadPopularAmenities(searchMetadata)
                    viewModel.updateTotalCount(searchMetadata.resultCount)
                }
            }
            is SearchEvent.MetadataUpdate -> {
                val searchMetadata = event.metadata
                // Nearby searches report progress through their own live data. Other sources only
                // refresh the total count, and only when both the cursor and its count are
                // present.
                if (searchMetadata.source == SearchType.NEARBY_SEARCH) {
                    viewModel.progressLiveData.value = event.metadata
                } else {
                    searchMetadata.cursor?.totalCount?.let { viewModel.updateTotalCount(it.toInt()) }
                }
            }
            is SearchEvent.Retry -> {
                viewModel.resultItemsGenerator?.setError(LoadState.LOADING_OFFERS)
                Monitoring.onMonitoring(
                    MonitoringEvent(
                        message = "Error loading search results",
                        level = EventLevel.Search,
                        tags = listOf("empty", "error"),
                        durations = mapOf("loading_time" to loadingTime.millisToSeconds()),
                        null
                    ))
            }
            is SearchEvent.Refresh -> {
                viewModel.resultItemsGenerator?.setError(LoadState.LOADING_MORE_OFFERS)
                Monitoring.onMonitoring(
                    MonitoringEvent(
                        message = "Error loading more offers",
                        level = EventLevel.Search,
                        tags = listOf("empty", "error"),
                        durations = mapOf("loading_time" to loadingTime.millisToSeconds()),
                        null
                    ))
            }
            is SearchEvent.NearbyOffers -> {
                viewModel.searchContext?.addOffers(event.offers)
                viewModel.resultItemsGenerator?.setNearbyOffers(event.offers)
            }
            is SearchEvent.NearbyRegions -> {
                viewModel.resultItemsGenerator?.setNearbyRegions(event.nearbyRegions)
            }
            is SearchEvent.FlexibleOffers -> {
                viewModel.resultItemsGenerator?.setFlexibleOffers(event.offers)
            }
        }
    }
}
