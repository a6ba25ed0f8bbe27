package analytics3

import core.Priority as CalendarComponent
import analytics.model.OfferDetailsEventData as AvailabilityState
import analytics.model.TransitionEventData as OfferUserJoinDao
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.PageType as SelectionState
import analytics.model.ImpressionSnapshotEventData as TripUserDao
import analytics.model.SearchEventData as TripUserJoinDao
import analytics.Analytics as EventTracker

/**
 * Forwards each analytics event to an EventTracker, where several events go to methods with other
 * names.
 */
class EventTrackerListener(
    private val analytics: EventTracker
) : Analytics.AnalyticsListener {

    /**
     * Events are reported to the tracker as impressions.
     */
    override fun trackEvent(eventData: TripUserDao, searchId: String) {
        analytics.trackImpression(eventData, searchId)
    }

    override fun trackPage(pageType: SelectionState) {
        analytics.trackPage(pageType)
    }

    override fun generic(
        eventData: SelectionPayload,
        selectionEvent: SelectionEvent?,
        priority: CalendarComponent
    ) {
        analytics.trackGeneric(eventData, selectionEvent, priority)
    }

    override fun trackSearch(eventData: TripUserJoinDao, searchId: String, webLink: String) {
        analytics.trackSearch(eventData, searchId, webLink)
    }

    override fun transition(eventData: OfferUserJoinDao, webLink: String, label: String?) {
        analytics.trackTransition(eventData, webLink, label)
    }

    /**
     * Conversions are reported to the tracker as apartment detail events.
     */
    override fun trackConversion(eventData: AvailabilityState, webLink: String, label: String?) {
        analytics.trackApartmentDetail(eventData, webLink, label)
    }

    /**
     * The Adjust device state is reported to the tracker as attribution.
     */
    override fun setAdjustDevice(enabled: Boolean, adjustDeviceId: String) {
        analytics.trackAttribution(enabled, adjustDeviceId)
    }
}
