/*
 * Turns each Analytics call into an AnalyticsEventDto and hands it to an EventQueue, which batches
 * events and releases them through a callback that sends them from a coroutine on the main
 * dispatcher. Every event gets the mapped user context, the environment mapped once at
 * construction, a fresh client timestamp and the A/B tests read at call time. The mapper and
 * sender come from Koin. The mapper is resolved during construction because the user and
 * environment fields are built from it, while the sender is first resolved when the first batch is
 * sent.
 */
package analytics

import analytics.datasource.AnalyticsEventDto
import analytics.datasource.AnalyticsRepository as AnalyticsSender
import analytics.datasource.AttributionEventDataDto
import analytics.datasource.Environment
import analytics.datasource.PageEventDataDto as PageEventData
import analytics.datasource.UserData
import analytics.model.AnalyticsEnvironment
import analytics.model.OfferDetailsEventData as ApartmentDetailData
import analytics.model.ImpressionSnapshotEventData as ApartmentsData
import analytics.model.EventType
import analytics.model.PageType
import analytics.model.SearchEventData as SearchData
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.TransitionEventData as TransitionData
import analytics.model.UserData as UserProfile
import core.Priority
import time.ClientTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DefaultAnalytics(
    private val analyticsEnvironment: AnalyticsEnvironment,
    userData: UserProfile,
    private val getAbTests: () -> List<String>,
) : Analytics, KoinComponent {
    /**
     * Koin's inject() delegate resolves on first access, so the sender only has to be registered
     * by the time the first batch is flushed.
     */
    private val senderLazy: AnalyticsSender by inject()
    private val mapperLazy: EventMapper by inject()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The queue is declared before userContext, but the lambda reads userContext only when a flush
     * happens, after construction has finished. A failed send is logged and not rethrown, and the
     * batch has already left the queue, so it is not resent.
     */
    private val queue = EventQueue { flushedEvents ->
        scope.launch {
            try {
                senderLazy.send(flushedEvents, userContext.userId)
            } catch (exception: Exception) {
                Logger.log("Error logging event: ${exception.message}", exception)
            }
        }
    }

    /**
     * This is mapped once at construction, and every track method works from this snapshot,
     * overriding only searchId via copy where it takes one.
     */
    private val userContext: UserData = mapperLazy.mapUserData(userData)
    private val environmentData: Environment = mapperLazy.mapEnvironment(analyticsEnvironment)

    override fun trackImpression(
        eventData: ApartmentsData,
        searchId: String,
    ) {
        val impression = mapperLazy.mapApartments(eventData)
        // The caller's searchId replaces the profile's one for this event only, and userContext
        // itself is unchanged because copy makes a new instance.
        val event = AnalyticsEventDto(
            customEventData = impression,
            eventType = EventType.impressionSnapshot,
            genericData = null,
            href = null,
            userData = userContext.copy(searchId = searchId),
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        // Immediate weight alone meets EventQueue's flush threshold when the pending sum is zero
        // or more, so the impression goes out together with anything queued before it.
        queue.enqueue(event, Priority.Immediate)
    }

    override fun trackPage(pageType: PageType) {
        // Page events carry the stored user context, so their searchId is the profile's, not a
        // per-call one.
        val page = PageEventData(pageType = pageType)
        val event = AnalyticsEventDto(
            customEventData = page,
            eventType = EventType.page,
            genericData = null,
            href = null,
            userData = userContext,
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        queue.enqueue(event, Priority.Immediate)
    }

    override fun trackGeneric(
        eventData: SelectionPayload,
        event: SelectionEvent?,
        priority: Priority,
    ) {
        val generic = mapperLazy.mapGenericEvent(eventData)
        // A null event leaves genericData null; otherwise its fields are copied by mapEventData.
        val genericData = event?.let { mapperLazy.mapEventData(it) }
        val analyticsEvent = AnalyticsEventDto(
            customEventData = generic,
            eventType = EventType.generic,
            genericData = genericData,
            href = null,
            userData = userContext,
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        // Unlike the other methods, the caller's priority decides whether this event flushes now
        // or waits in the queue for more weight.
        queue.enqueue(analyticsEvent, priority)
    }

    override fun trackSearch(
        eventData: SearchData,
        searchId: String,
        webLink: String,
    ) {
        val search = mapperLazy.mapSearch(eventData)
        val event = AnalyticsEventDto(
            customEventData = search,
            eventType = EventType.search,
            genericData = null,
            href = webLink,
            userData = userContext.copy(searchId = searchId),
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        queue.enqueue(event, Priority.Immediate)
    }

    override fun trackTransition(
        eventData: TransitionData,
        webLink: String,
        searchId: String?,
    ) {
        val transition = mapperLazy.mapTransition(eventData)
        // searchId is nullable here, and copy sets it exactly as given, so a null clears the
        // profile's searchId for this event instead of keeping it.
        val event = AnalyticsEventDto(
            customEventData = transition,
            eventType = EventType.transition,
            genericData = null,
            href = webLink,
            userData = userContext.copy(searchId = searchId),
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        queue.enqueue(event, Priority.Immediate)
    }

    override fun trackApartmentDetail(
        eventData: ApartmentDetailData,
        webLink: String,
        searchId: String?,
    ) {
        val apartmentDetail = mapperLazy.mapPageDetail(eventData)
        // The same nullable searchId rule as trackTransition applies, and href carries the web
        // link, as in search and transition events.
        val event = AnalyticsEventDto(
            customEventData = apartmentDetail,
            eventType = EventType.apartmentDetail,
            genericData = null,
            href = webLink,
            userData = userContext.copy(searchId = searchId),
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        queue.enqueue(event, Priority.Immediate)
    }

    override fun trackAttribution(
        firstOpen: Boolean,
        adjustDeviceId: String
    ) {
        // The device id is wrapped in the nested AdjustDto, and no mapper is used for attribution.
        val attribution = AttributionEventDataDto(firstOpen, AttributionEventDataDto.AdjustDto(adjustDeviceId))
        val event = AnalyticsEventDto(
            customEventData = attribution,
            eventType = EventType.attribution,
            genericData = null,
            href = null,
            userData = userContext,
            clientTimestamp = ClientTime.now(),
            environment = environmentData,
            abTests = getAbTests(),
            clientVersion = analyticsEnvironment.clientVersion
        )
        queue.enqueue(event, Priority.Immediate)
    }
}
