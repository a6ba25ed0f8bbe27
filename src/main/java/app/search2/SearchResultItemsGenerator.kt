/*
 * Builds the ordered list of search-result rows for one search from state that callers push in:
 * offers, nearby and flexible-date offers, regions, amenities, urgency, counts, and loading and
 * error flags. Each public setter changes that state under a single lock and then launches a
 * rebuild on the Default dispatcher. The rebuild takes the same lock, picks a builder by layout,
 * and assigns the new list to resultItems. The rich builder first appends sections in a fixed
 * order and then inserts extra rows at absolute positions, so each later insertion sees positions
 * shifted by the earlier ones. UpdateTracker records where the optional sections landed in the
 * latest build.
 */
package app.search2

import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.subjects.BehaviorSubject

import abtest.ABTestConfig
import abtest.AbTest
import abtest.VariantType

import app.search.ui.LoadState
import app.search.ui.ResultsLayout

import app.search.model.SearchKind
import app.search.model.SearchListItem
import app.search.model.SearchListItem.AmenityItem
import app.search.model.SearchListItem.DividerItem
import app.search.model.SearchListItem.EmptyItem
import app.search.model.SearchListItem.ErrorItem
import app.search.model.SearchListItem.FooterItem
import app.search.model.SearchListItem.HeaderItem
import app.search.model.SearchListItem.LoadingItem
import app.search.model.SearchListItem.NearbyRegionsItem
import app.search.model.SearchListItem.OfferItem
import app.search.model.SearchListItem.PlaceholderItem
import app.search.model.SearchListItem.ResultCountItem
import app.search.model.SearchListItem.RetryItem
import app.search.model.SearchListItem.ShowMoreItem
import app.search.model.SearchListItem.SkiRegionsItem
import app.search.model.SearchListItem.SpacerItem
import app.search.model.SearchListItem.UrgencyItem
import app.search.model.SearchUrgency
import app.search.model.SpecialSearchKind
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy

/**
 * hasAppRatingItem is a var because removeAppRating can turn it off. mode is fixed for the
 * object's lifetime and decides which builder runs and which setters have any effect.
 */
class SearchResultItemsGenerator(
    private val searchQuery: SearchQuery,
    private var hasAppRatingItem: Boolean,
    private val mode: ResultsLayout,
) {
    /**
     * Setters hold this lock while writing, and regenerateItems holds it while reading, so each
     * rebuild sees a consistent snapshot even though rebuilds run on pool threads.
     */
    private val lock: Lock = ReentrantLock()

    /**
     * Stays null until setResultCount is called. While null, there is no result-count row, and the
     * three A/B-tested inserted rows treat the count as -1 and stay out.
     */
    private var resultCount: Int? = null
    /**
     * Set only by the delayed job in setLoading for RICH. Until then, rich lists keep ShowMoreItem
     * at the top and omit the result count.
     */
    private var resultsLoaded = false

    /**
     * Starts true, so the first build of any layout shows the loading row. setOffers,
     * hasNoMoreOffers and the nearby, flexible and region setters clear it.
     */
    private var loading = true
    /**
     * When false, the rich list ends without FooterItem.
     */
    private var hasMoreOffers = true
    /**
     * Any value other than NONE makes regenerateItems ignore all other state.
     */
    private var errorType = LoadState.NONE
    private var offers: List<OfferWithState> = listOf()
    private var urgencies: List<SearchUrgency> = listOf()
    private var popularAmenities: List<PopularAmenity> = listOf()
    private var nearbyOffers: List<OfferWithState> = listOf()
    private var flexibleOffers: List<OfferWithState> = listOf()
    private var nearbyRegions: List<NearbyRegion> = listOf()
    private var searchRegions: List<PelvoRia> = listOf()

    /**
     * A SupervisorJob keeps one failed rebuild from cancelling the scope, so later setters can
     * still launch rebuilds.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * As a BehaviorSubject, it replays its latest list to each new subscriber; observeResultItems
     * exposes it as a Flowable.
     */
    val data: BehaviorSubject<List<SearchListItem>> = BehaviorSubject.create()

    /**
     * Holds the last built list. Reads and writes go through the OffersProperty delegate, which is
     * given this generator.
     */
    private var resultItems: List<SearchListItem> by OffersProperty(listOf(), this)
    private val updateTracker = UpdateTracker()

    /**
     * These three flags are read once at construction, so later variant changes do not affect this
     * instance. Each flag enables one inserted row in rich results.
     */
    private val hasFreeCancellation = ABTestConfig.instance.createVariant(AbTest.SEARCH_LIST_FREE_CANCELLATION).getType() == VariantType.NEW
    private val hasDateFlexibility = ABTestConfig.instance.createVariant(AbTest.SEARCH_LIST_DATE_FLEXIBILITY).getType() == VariantType.NEW
    private val hasAddDates = ABTestConfig.instance.createVariant(AbTest.SEARCH_LIST_ADD_DATES).getType() == VariantType.NEW

    companion object {
        /**
         * Sets the spacing of inserted rows: amenities go at multiples of 8, and the app-rating
         * row goes at index 17.
         */
        private const val ITEMS_PER_ROW = 8
    }

    /**
     * Marks paging as finished, so the next rich rebuild drops the FooterItem at the end.
     */
    fun hasNoMoreOffers() = lock.withLock {
        loading = false
        hasMoreOffers = false
        scope.launch { regenerateItems() }
    }

    /**
     * Ignored outside RICH and MAP. Copying with toList keeps later changes to the caller's list
     * out of the built rows. The call also ends loading and paging.
     */
    fun setFlexibleOffers(offers: List<OfferWithState>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH || mode == ResultsLayout.MAP) {
                flexibleOffers = offers.toList()
                loading = false
                hasMoreOffers = false
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * In RICH, schedules two rebuilds: one now, showing the loading state, and one after 5000 ms
     * that also sets resultsLoaded. Other layouts get only the immediate rebuild.
     */
    fun setLoading() = lock.withLock {
        loading = true
        if (mode == ResultsLayout.RICH) {
            scope.launch {
                // delay suspends without blocking a thread. stop cancels this job if the Flowable
                // subscriber cancels before it fires.
                delay(5000)
                resultsLoaded = true
                regenerateItems()
            }
        }
        scope.launch { regenerateItems() }
    }

    /**
     * Same gating and copying as setFlexibleOffers. In RICH the offers follow the main list under
     * a header; in MAP they follow it without one.
     */
    fun setNearbyOffers(offers: List<OfferWithState>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH || mode == ResultsLayout.MAP) {
                nearbyOffers = offers.toList()
                loading = false
                hasMoreOffers = false
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * RICH only. The list is stored as given, not copied.
     */
    fun setNearbyRegions(regions: List<NearbyRegion>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH) {
                nearbyRegions = regions
                loading = false
                hasMoreOffers = false
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * Accepted in every layout. Unlike the nearby setters, it leaves hasMoreOffers alone, so
     * paging stays open until hasNoMoreOffers is called.
     */
    fun setOffers(offers: List<OfferWithState>) = lock.withLock {
        this.offers = offers.toList()
        loading = false
        scope.launch { regenerateItems() }
    }

    /**
     * RICH only. insertPopularAmenities interleaves the stored amenities into the offers.
     */
    fun setPopularAmenities(amenities: List<PopularAmenity>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH) {
                popularAmenities = amenities.toList()
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * Zero or negative values are stored but produce no ResultCountItem.
     */
    fun setResultCount(value: Int) = lock.withLock {
        resultCount = value
        scope.launch { regenerateItems() }
    }

    fun setSearchRegions(regions: List<PelvoRia>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH) {
                searchRegions = regions
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * Only the first urgency in the list is ever shown.
     */
    fun setUrgency(urgency: List<SearchUrgency>) {
        lock.withLock {
            if (mode == ResultsLayout.RICH) {
                urgencies = urgency.toList()
                scope.launch { regenerateItems() }
            }
        }
    }

    /**
     * Edits the last built list instead of rebuilding, dropping every EmptyItem, the row that
     * insertAppRatingItem places. Because hasAppRatingItem is now false, later rebuilds also leave
     * it out.
     */
    fun removeAppRating() = lock.withLock {
        if (mode == ResultsLayout.RICH) {
            hasAppRatingItem = false
            scope.launch {
                val items = resultItems.toMutableList()
                items.removeAll { it is EmptyItem }
                resultItems = items
            }
        }
    }

    /**
     * Setting NONE again restores normal lists on the next rebuild.
     */
    fun setError(errorType: LoadState) = lock.withLock {
        this.errorType = errorType
        scope.launch { regenerateItems() }
    }

    /**
     * BUFFER keeps every emitted list if the consumer is slow. Cancelling the subscription calls
     * stop, which cancels pending rebuilds, including the delayed one from setLoading.
     */
    fun observeResultItems(): Flowable<List<SearchListItem>> {
        return data
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnCancel { stop() }
    }

    /**
     * An error replaces the whole list with a single TitleItem, whatever offers are loaded.
     */
    private fun regenerateItems() = lock.withLock {
        if (errorType != LoadState.NONE) {
            resultItems = listOf(
                SearchListItem.TitleItem
            )
            return@withLock
        }
        // The when covers every ResultsLayout, so a new layout needs its own builder branch here.
        resultItems = when (mode) {
            ResultsLayout.RICH -> buildRichItems()
            ResultsLayout.MAP -> buildMapItems()
            ResultsLayout.THEME -> buildThemeItems()
            ResultsLayout.MAP_CLUSTER -> buildMapClusterItems()
            ResultsLayout.ALTERNATIVE_OFFERS -> buildAlternativeOffers()
        }
    }

    private fun buildRichItems(): MutableList<SearchListItem> = mutableListOf<SearchListItem>().apply {
        // ShowMoreItem stays while loading, or until the delayed setLoading job has run, even if
        // offers are already present.
        if (loading || !resultsLoaded) {
            add(ShowMoreItem)
        }

        // Two placeholders appear only when nothing of any kind has arrived and loading is still
        // on.
        if (offers.isEmpty() && nearbyOffers.isEmpty() && flexibleOffers.isEmpty() && nearbyRegions.isEmpty() && loading) {
            add(PlaceholderItem)
            add(PlaceholderItem)
        }
        // RetryItem shows for empty main offers even when nearby or flexible sections follow
        // below.
        if (offers.isEmpty() && !loading) {
            addEmptyStateItem(this)
        }
        if (offers.isNotEmpty()) {
            addUrgency(this)
            addSearchRegions(this)
            addResultCount(this)
            addOffers(this)
            // These insertions run after all offers are appended and use absolute indexes. For
            // example, with amenities at 8 and 16, the app-rating row inserted at 17 lands right
            // after the second amenity.
            insertPopularAmenities(this)
            insertAppRatingItem(this)
            if (hasAddDates) {
                insertSearchPromptItem(this)
            }
            if (hasFreeCancellation) {
                insertFreeCancellationItem(this)
            }
            if (hasDateFlexibility) {
                insertDateFlexibilityItem(this)
            }
        }

        // The nearby, flexible and region sections follow the main offers, each with a header,
        // even when the main list is empty.
        addNearbyOffers(this, true)
        addFlexibleDateOffers(this, true)
        addNearbyRegions(this)

        // The footer goes last, and only when main offers exist.
        if (offers.isNotEmpty()) {
            addLoadMoreItem(this)
        }
    }

    /**
     * Produces exactly one branch: the loading row, RetryItem, or the offers closed by a
     * DividerItem.
     */
    private fun buildThemeItems(): MutableList<SearchListItem> = mutableListOf<SearchListItem>().apply {
        if (loading) {
            add(ShowMoreItem)
        } else if (offers.isEmpty()) {
            addEmptyStateItem(this)
        } else {
            addOffers(this)
            addEndItem(this)
        }
    }

    /**
     * Returns just the loading row while loading. Otherwise, nearby offers follow without a
     * header.
     */
    private fun buildMapItems(): MutableList<SearchListItem> = mutableListOf<SearchListItem>().apply {
        when {
            loading -> {
                add(ShowMoreItem)
                return@apply
            }
            offers.isEmpty() -> addEmptyStateItem(this)
            else -> addOffers(this)
        }

        addNearbyOffers(this, false)
    }

    /**
     * Map clusters show only main offers, never nearby ones.
     */
    private fun buildMapClusterItems(): MutableList<SearchListItem> = mutableListOf<SearchListItem>().apply {
        when {
            loading -> add(ShowMoreItem)
            offers.isEmpty() -> addEmptyStateItem(this)
            else -> addOffers(this)
        }
    }

    /**
     * Shows the empty state only when both main and nearby offers are empty. With only nearby
     * offers, addOffers adds nothing and the nearby rows follow.
     */
    private fun buildAlternativeOffers(): MutableList<SearchListItem> = mutableListOf<SearchListItem>().apply {
        when {
            loading -> {
                add(ShowMoreItem)
                return@apply
            }
            offers.isEmpty() && nearbyOffers.isEmpty() -> addEmptyStateItem(this)
            else -> addOffers(this)
        }

        addNearbyOffers(this, false)
    }

    private fun addResultCount(items: MutableList<SearchListItem>) {
        // Needs loading finished, the delayed RICH flag set, and a count above zero.
        if (!loading && resultsLoaded) {
            resultCount?.takeIf { it > 0 }?.let {
                items.add(ResultCountItem(it))
            }
        }
    }

    private fun addEmptyStateItem(items: MutableList<SearchListItem>) {
        items.add(RetryItem)
    }

    private fun addEndItem(items: MutableList<SearchListItem>) {
        items.add(DividerItem)
    }

    /**
     * Records in the tracker whether the footer is present.
     */
    private fun addLoadMoreItem(items: MutableList<SearchListItem>) {
        if (hasMoreOffers) {
            items.add(FooterItem)
            updateTracker.setLoadMoreChanged(true)
        } else {
            updateTracker.setLoadMoreChanged(false)
        }
    }

    /**
     * hasHeader is true for RICH and false for the MAP and alternative layouts.
     */
    private fun addNearbyOffers(items: MutableList<SearchListItem>, hasHeader: Boolean) {
        if (nearbyOffers.isNotEmpty()) {
            // Taken before adding, this is the index of the last existing row, or -1 for an empty
            // list.
            val firstIndex = items.lastIndex
            if (hasHeader) {
                items.add(HeaderItem(SpecialSearchKind.NEARBY_SEARCH, searchQuery.niceSearchValue))
            }
            nearbyOffers.forEach {
                items.add(OfferItem(it, SearchKind.NEARBY_SEARCH))
            }
            // Example: with 10 rows (firstIndex 9), the header goes to 10 and three offers to
            // 11..13, so the tracker gets (9, 10, 13). Without a header, the same offers go to
            // 10..12, giving (-1, 9, 12).
            if (hasHeader) {
                updateTracker.setNearbyOffersChanged(firstIndex, firstIndex + 1, items.lastIndex)
            } else {
                updateTracker.setNearbyOffersChanged(-1, firstIndex, items.lastIndex)
            }
        } else {
            updateTracker.clearNearbyOffers()
        }
    }

    /**
     * Uses the same index bookkeeping as addNearbyOffers; only the rich builder calls it, with a
     * header.
     */
    private fun addFlexibleDateOffers(items: MutableList<SearchListItem>, hasHeader: Boolean) {
        if (flexibleOffers.isNotEmpty()) {
            val firstIndex = items.lastIndex
            if (hasHeader) {
                items.add(HeaderItem(SpecialSearchKind.FLEXIBLE_DATE_SEARCH, searchQuery.niceSearchValue))
            }
            flexibleOffers.forEach {
                items.add(OfferItem(it, SearchKind.FLEXIBLE_DATE_SEARCH))
            }
            if (hasHeader) {
                updateTracker.setFlexibleOffersChanged(firstIndex, firstIndex + 1, items.lastIndex)
            } else {
                updateTracker.setFlexibleOffersChanged(-1, firstIndex, items.lastIndex)
            }
        } else {
            updateTracker.clearFlexibleOffers()
        }
    }

    private fun addOffers(items: MutableList<SearchListItem>) {
        offers.forEach {
            items.add(OfferItem(it))
        }
    }

    private fun addNearbyRegions(items: MutableList<SearchListItem>) {
        if (nearbyRegions.isNotEmpty()) {
            items.add(NearbyRegionsItem(nearbyRegions))
            // Records the region row's index, which is the last index at this point.
            updateTracker.setNearbyRegionsChanged(items.lastIndex)
        } else {
            updateTracker.clearNearbyRegions()
        }
    }

    private fun addSearchRegions(items: MutableList<SearchListItem>) {
        if (searchRegions.isNotEmpty()) {
            items.add(SkiRegionsItem(searchRegions))
        }
    }

    private fun addUrgency(items: MutableList<SearchListItem>) {
        if (urgencies.isNotEmpty()) {
            items.add(UrgencyItem(urgencies.first()))
            updateTracker.setUrgencyChanged(true)
        } else {
            updateTracker.setUrgencyChanged(false)
        }
    }

    private fun insertPopularAmenities(items: MutableList<SearchListItem>) {
        if (popularAmenities.isNotEmpty()) {
            // Insert one amenity after each full row of offers, never after the last offer
            val rows = offers.size / ITEMS_PER_ROW
            // Example: 20 offers give rows 2 with remainder 4, so fullRows is 2. 16 offers give
            // rows 2 with remainder 0, so fullRows is 1 and no amenity follows the final offer. 5
            // offers give 0.
            val fullRows = if (offers.size % ITEMS_PER_ROW == 0) rows - 1 else rows

            // With 5 amenities and fullRows 2, only the first two amenities are used.
            val listSize = popularAmenities.size.coerceAtMost(fullRows)
            if (listSize == 0) {
                return
            }
            val indexes = mutableListOf<Int>()
            for (i in 0 until listSize) {
                // The index is a position in the whole list, which may already start with
                // ShowMoreItem, urgency, region or count rows. Each insert also shifts later rows
                // by one, so an amenity does not always sit after exactly eight offers.
                val index = (i + 1) * ITEMS_PER_ROW
                items.add(index, AmenityItem(popularAmenities[i]))
                indexes += index
            }
            updateTracker.setAmenitiesChanged(listSize, indexes)
        } else {
            updateTracker.clearAmenities()
        }
    }

    private fun insertAppRatingItem(items: MutableList<SearchListItem>) {
        // Requires more than 17 rows, so index 17 falls inside the list rather than at its end.
        if (hasAppRatingItem && items.size > 2 * ITEMS_PER_ROW + 1) {
            items.add(2 * ITEMS_PER_ROW + 1, EmptyItem)
        }
    }

    private fun insertFreeCancellationItem(items: MutableList<SearchListItem>) {
        val offerCount = resultCount ?: -1
        val hasDates = searchQuery.hasDates()

        // Example: onlyCancellable null or false, dates set, resultCount 150 and 25 rows put a
        // SpacerItem at 20. A count of 99, or no count, adds nothing.
        if (searchQuery.onlyCancellable != true && hasDates && offerCount != -1 && offerCount >= 100 && items.size >= 20) {
            items.add(20, SpacerItem)
            updateTracker.setFreeCancellationChanged(true)
        } else {
            updateTracker.setFreeCancellationChanged(false)
        }
    }

    private fun insertSearchPromptItem(items: MutableList<SearchListItem>) {
        val offerCount = resultCount ?: -1
        val hasDates = searchQuery.hasDates()

        // Shown only when the search has no dates, a count is known and there are at least 15
        // rows. It records its result through the tracker's app-rating flag.
        if (offerCount != -1 && !hasDates && items.size >= 15) {
            items.add(15, LoadingItem)
            updateTracker.setAppRatingChanged(true)
        } else {
            updateTracker.setAppRatingChanged(false)
        }
    }

    private fun insertDateFlexibilityItem(items: MutableList<SearchListItem>) {
        val offerCount = resultCount ?: -1
        val hasDates = searchQuery.hasDates()
        val hasExactDates = searchQuery.flexibility == Flexibility.EXACT_DATES

        // Requires dates flagged as exact, a known count and at least 40 rows; then an ErrorItem
        // goes at 40.
        if (hasDates && hasExactDates && offerCount != -1 && items.size >= 40) {
            items.add(40, ErrorItem)
            updateTracker.setDateFlexibilityChanged(true)
        } else {
            updateTracker.setDateFlexibilityChanged(false)
        }
    }

    private fun stop() {
        // Cancels running and pending rebuilds but leaves supervisorJob active, so later setter
        // calls still launch new ones.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Holds where optional rows landed in the latest build, with -1 and empty lists meaning
     * absent. Each builder step that touches a section either sets or clears its entry.
     */
    class UpdateTracker {
        private var amenitiesChanged = false
        private var amenityCount = 0
        private var amenityIndices = listOf<Int>()
        private var urgencyChanged = false
        private var nearbyOffersChanged = false
        private var nearbyStart = -1
        private var nearbyEnd = -1
        private var nearbyInsertIndex = -1
        private var flexibleOffersChanged = false
        private var flexibleStart = -1
        private var flexibleEnd = -1
        private var flexibleInsertIndex = -1
        private var nearbyRegionsChanged = false
        private var regionsInsertIndex = -1
        /**
         * Starts true, matching the initial value of hasMoreOffers.
         */
        private var loadMoreEnabled = true
        private var freeCancellationChanged = false
        private var dateFlexibilityChanged = false
        private var appRatingChanged = false

        fun setAppRatingChanged(flag: Boolean) {
            appRatingChanged = flag
        }

        fun setAmenitiesChanged(count: Int, indexes: List<Int>) {
            amenitiesChanged = true
            amenityCount = count
            amenityIndices = indexes
        }

        fun setDateFlexibilityChanged(flag: Boolean) {
            dateFlexibilityChanged = flag
        }

        /**
         * Values arrive as computed in addFlexibleDateOffers. With a header, start is the last
         * index before the section and end is the header's index. Without one, start is -1 and end
         * is the last index before the section. insertIndex is the section's final index.
         */
        fun setFlexibleOffersChanged(start: Int, end: Int, insertIndex: Int) {
            flexibleOffersChanged = true
            flexibleStart = start
            flexibleEnd = end
            flexibleInsertIndex = insertIndex
        }

        fun setFreeCancellationChanged(flag: Boolean) {
            freeCancellationChanged = flag
        }

        fun setLoadMoreChanged(flag: Boolean) {
            loadMoreEnabled = flag
        }

        /**
         * Takes its three values in the same layout as setFlexibleOffersChanged, as computed in
         * addNearbyOffers.
         */
        fun setNearbyOffersChanged(start: Int, end: Int, insertIndex: Int) {
            nearbyOffersChanged = true
            nearbyStart = start
            nearbyEnd = end
            nearbyInsertIndex = insertIndex
        }

        fun setNearbyRegionsChanged(insertIndex: Int) {
            nearbyRegionsChanged = true
            regionsInsertIndex = insertIndex
        }

        fun clearAmenities() {
            amenitiesChanged = false
            amenityCount = 0
            amenityIndices = listOf()
        }

        fun clearNearbyRegions() {
            nearbyRegionsChanged = false
            regionsInsertIndex = -1
        }

        fun setUrgencyChanged(flag: Boolean) {
            urgencyChanged = flag
        }

        fun clearFlexibleOffers() {
            flexibleOffersChanged = false
            flexibleStart = -1
            flexibleEnd = -1
            flexibleInsertIndex = -1
        }

        fun clearNearbyOffers() {
            nearbyOffersChanged = false
            nearbyStart = -1
            nearbyEnd = -1
            nearbyInsertIndex = -1
        }
    }
}
