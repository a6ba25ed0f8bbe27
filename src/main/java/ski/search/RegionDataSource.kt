/*
 * Pages the ski resorts of one region, filtered by the search criteria, and reports progress
 * through networkState. loadInitial fetches the sub-regions and the first resort page together,
 * then builds a header, the resorts and an inserted regions card. loadAfter fetches the page at
 * the given key and passes on a next key only while the server reports a next page. A failed load
 * leaves a closure in pendingRetry that retryPending runs on retryExecutor, and dispose cancels
 * the subscriptions still held in compositeDisposable.
 */
package ski.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.monitoring3.OpsMessageHandler
import app.ski.SkiFilterType
import app.ski.SkiSearchCriteria
import app.ui.ski.ThemeListItem
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRiaSearchResponse
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executor
import theme2.SkiThemeRepository

class RegionDataSource(
    private val skiSearchCriteria: SkiSearchCriteria,
    private val getRegionDetailsUseCase: SkiThemeRepository,
    private val retryExecutor: Executor
) : PageKeyedDataSource<Int, ThemeListItem>() {
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Holds the load to repeat after a failure; it is cleared on success, so retryPending does
     * nothing once data has arrived.
     */
    private var pendingRetry: (() -> Any)? = null
    private val compositeDisposable = CompositeDisposable()

    fun retryPending() {
        // Copying and then clearing before running means each stored failure is run at most once;
        // a retry that fails again stores a fresh closure.
        val prevRetry = pendingRetry
        pendingRetry = null
        // execute the previous query in the retry executor:
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ThemeListItem>) {
        networkState.postValue(NetworkState.running())
        val regionId = skiSearchCriteria.region.id
        // Each filter argument is the value of the matching type if the criteria contain it, or
        // null otherwise.
        val skiResortsSingle = getRegionDetailsUseCase.getSkiResorts(
            regionId = regionId,
            pageIndex = params.key,
            parking = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.Parking }?.value,
            sizeRating = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SizeRating }?.value,
            slopeVariety = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SlopeVariety }?.value,
            gastronomy = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.Gastronomy }?.value,
            apresSki = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.ApresSki }?.value,
            snowReliability = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SnowReliability }?.value,
            familyFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.FamilyFriendly }?.value,
            beginnerFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.BeginnerFriendly }?.value,
            advancedFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.AdvancedFriendly }?.value
        )

        // On error the same params and callback are captured, so a retry requests this exact page
        // again; on success the next key is key + 1 (key 2 gives 3), or null to end paging.
        skiResortsSingle.subscribeBy(onError = {
            it.printStackTrace()
            OpsMessageHandler.handle(OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error).errorType(RemoteLogMessage.ErrorType.DATA).build())

            pendingRetry = { loadAfter(params, callback) }

            // update network state to error
            networkState.postValue(NetworkState.failed(it.message))
        }, onSuccess = {
            val items = it.resorts.map { resort -> ThemeListItem.PelvoRiaItem(resort) }
            callback.onResult(items, if (it.metadata.cursor.nextPage != null) params.key + 1 else null)
            networkState.postValue(NetworkState.success())
            pendingRetry = null
        }).addTo(compositeDisposable)
    }


    /**
     * Left empty, so no page is ever loaded before the first one.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ThemeListItem>) {
        // pagination ascending not supported
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ThemeListItem>) {
        networkState.postValue(NetworkState.preloading())
        // keep the initial load for a later retry
        pendingRetry = { loadInitial(params, callback) }
        val regionId = skiSearchCriteria.region.id
        val regionResponse = getRegionDetailsUseCase.getRegions(parentRegionId = regionId)
        val skiResortsResponse = getRegionDetailsUseCase.getSkiResorts(
            regionId = regionId,
            pageIndex = 0,
            parking = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.Parking }?.value,
            sizeRating = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SizeRating }?.value,
            slopeVariety = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SlopeVariety }?.value,
            gastronomy = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.Gastronomy }?.value,
            apresSki = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.ApresSki }?.value,
            snowReliability = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.SnowReliability }?.value,
            familyFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.FamilyFriendly }?.value,
            beginnerFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.BeginnerFriendly }?.value,
            advancedFriendly = skiSearchCriteria.filters.firstOrNull { it == SkiFilterType.AdvancedFriendly }?.value
        )

        // zip emits only once both requests succeed and fails if either fails, so the sub-regions
        // and the first page always arrive together.
        val combined = Single.zip(
            regionResponse,
            skiResortsResponse,
            BiFunction { t1: List<RegionWithCount>, t2: PelvoRiaSearchResponse ->
                Pair(t1, t2)
            })
        // On error pendingRetry still holds the closure set above, so retryPending repeats the
        // whole initial load; on success the next key is 1 because this load fetched page 0.
        combined.subscribeBy(onError = {
            it.printStackTrace()
            OpsMessageHandler.handle(OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error).errorType(RemoteLogMessage.ErrorType.DATA).build())

            networkState.postValue(NetworkState.failed(it.message))
        }, onSuccess = { response ->
            val searchResults = buildItems(response.first, response.second, skiSearchCriteria.filters.isNotEmpty())
            callback.onResult(
                searchResults,
                null,
                if (response.second.metadata.cursor.nextPage != null) 1 else null
            )
            pendingRetry = null
            if (searchResults.isEmpty()) {
                // buildItems has already posted success, so this later post makes an empty result
                // end in EMPTY.
                networkState.postValue(NetworkState.empty())
            }
        }).addTo(compositeDisposable)

    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    companion object {
        private const val logTag = "RegionDataSource"
        const val pageSize = 8
    }

    /**
     * Builds the list with the header first, then the resorts, and places the regions card at
     * index 5 among the resorts when there are sub-regions and at least 10 resorts. For example,
     * 12 resorts give the header, 5 resorts, the regions card, then 7 resorts.
     */
    private fun buildItems(
        regions: List<RegionWithCount>,
        skiResortsResponse: PelvoRiaSearchResponse,
        filtersApplied: Boolean
    ): MutableList<ThemeListItem> {
        val items = mutableListOf<ThemeListItem>()
        skiResortsResponse.resorts.forEach { resort ->
            items.add(ThemeListItem.PelvoRiaItem(resort))
        }
        // Success is posted even when there are no resorts, and loadInitial follows it with EMPTY
        // in that case.
        networkState.postValue(NetworkState.success())
        if (regions.isNotEmpty() && items.size >= 10) {
            items.add(
                items.size.coerceAtMost(5),
                ThemeListItem.SkiRegionsItem(
                    rootRegion = skiSearchCriteria.region,
                    subRegions = regions,
                    filtersApplied = filtersApplied
                )
            )
        }
        // With no resorts the card was never added, so an empty result stays empty without a
        // header.
        if (items.isNotEmpty()) {
            items.add(0, ThemeListItem.HeaderItem(skiSearchCriteria.region))
        }
        return items
    }
}
