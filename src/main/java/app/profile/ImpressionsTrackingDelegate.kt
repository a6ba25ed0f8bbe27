/*
 * Measures how long the offer at each list position stays on screen and reports sorted batches to
 * Analytics. onImpressionStarted records a start time and creates the record, and
 * onImpressionEnded adds the elapsed time to it. start runs a polling loop on the given scope,
 * stop ends it with one final report, and clear resets all state.
 */
package app.profile

import analytics3.Analytics
import com.brarivia.brarivia.model.search.Offer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import analytics.model.ImpressionSnapshotEventData as ImpressionsBatch
import analytics.model.ImpressionEventData as OfferImpression

class ImpressionsTrackingDelegate(
    private val viewModelScope: CoroutineScope,
) : ImpressionsTracker2 {

    /**
     * Start time in ms of each position now on screen; an entry exists only between its start and
     * end callbacks.
     */
    private val impressionStartTimes = mutableMapOf<Int, Long>()
    /**
     * Accumulated impression per position; entries outlive end callbacks, so repeat views of a
     * position add up.
     */
    private val impressions = mutableMapOf<Int, OfferImpression>()
    private var searchSessionId = ""
    private var removedOffers: List<String> = emptyList()

    private var pollJob: Job? = null
    private var stopped = false

    private fun flush() {
        // Reporting runs on the scope's own dispatcher, the same thread that updates the maps.
        viewModelScope.launch {
            Analytics.trackEvent(buildSnapshot(), searchSessionId)
        }
    }

    private fun buildSnapshot(): ImpressionsBatch {
        val current = impressions.toMap()

        // Impressions still on screen get the time elapsed since they started
        impressionStartTimes.toMap().forEach { (position, startTime) ->
            val duration = System.currentTimeMillis() - startTime
            current[position]?.let { it.timeInView = it.timeInView + duration }
        }

        // Sorting by position keeps the batch in list order, and any offer whose id is in
        // removedOffers is dropped.
        return ImpressionsBatch(
            current
                .toSortedMap()
                .values
                .filterNot { removedOffers.contains(it.offerId) }
        )
    }

    override fun onImpressionEnded(position: Int, offer: Offer) {
        // Positions above 450 are ignored, but 450 itself is still tracked.
        if (position > MAX_TRACKED_POSITION) return

        // Without a recorded start the end only removes the entry below. E.g. a start at 1000 ms
        // and an end at 4000 ms add 3000 ms.
        impressionStartTimes[position]?.let { startTime ->
            val duration = System.currentTimeMillis() - startTime
            impressions[position]?.apply {
                // A different offer now at this position restarts the time from zero before the
                // new duration is added.
                if (offerId != offer.id) timeInView = 0L
                offerId = offer.id
                pricePerNight = offer.price?.daily
                isExactPrice = offer.price?.isExact
                timeInView = timeInView + duration
                impressions[position] = this
            }
        }

        impressionStartTimes.remove(position)
    }

    override fun onImpressionStarted(position: Int, offer: Offer) {
        if (position > MAX_TRACKED_POSITION) return

        val now = System.currentTimeMillis()
        impressionStartTimes[position] = now

        val impression = impressions[position] ?: OfferImpression(
            offer.id,
            0L,
            offer.price?.isExact,
            offer.price?.daily,
            offer.metaData?.searchSource,
            offer.metaData?.searchSource,
            offer.metaData?.impressionType,
        )
        impressions[position] = impression
    }

    override fun clear() {
        impressionStartTimes.clear()
        impressions.clear()
        searchSessionId = ""
        removedOffers = emptyList()
    }

    override fun setSearchSessionId(sessionId: String?) {
        searchSessionId = sessionId ?: ""
    }

    override fun setRemovedOffers(removedOffers: List<String>) {
        this.removedOffers = removedOffers
    }

    override fun start() {
        stopped = false
        // Start times from before a pause are dropped so that off-screen time is not counted.
        impressionStartTimes.clear()
        pollJob = viewModelScope.launch {
            // Reports periodically, doubling the wait after each report
            var intervalMs = 5_000L
            while (isActive && !stopped) {
                delay(intervalMs)
                // Waits 5 s, then 10 s, then 20 s and so on, so reports go out about 5, 15 and 35
                // s after start.
                intervalMs *= 2
                Analytics.trackEvent(buildSnapshot(), searchSessionId)
            }
        }
    }

    override fun stop() {
        // The flag and the cancel both end the polling loop; flush then sends one final snapshot
        // in a new coroutine.
        stopped = true
        pollJob?.cancel()
        flush()
    }

    companion object {
        private const val MAX_TRACKED_POSITION = 450
    }
}
