/*
 * Adapts the listener interface to the analytics class imported as EventTracker. Each callback
 * forwards its arguments unchanged to one method on that tracker, and several of those methods
 * have different names. Passing an instance to Analytics.addListener makes it one of the fan-out
 * targets, so every event sent to Analytics reaches the tracker.
 */
package analytics3

import core.Priority
import analytics.model.OfferDetailsEventData
import analytics.model.TransitionEventData
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.PageType
import analytics.model.ImpressionSnapshotEventData
import analytics.model.SearchEventData
import analytics.Analytics as EventTracker

class EventTrackerListener(
    private val analytics: EventTracker
) : Analytics.AnalyticsListener {

    /**
     * Impression snapshots are routed to trackImpression.
     */
    override fun trackEvent(eventData: ImpressionSnapshotEventData, searchId: String) {
        analytics.trackImpression(eventData, searchId)
    }

    override fun trackPage(pageType: PageType) {
        analytics.trackPage(pageType)
    }

    /**
     * The selection event and priority arrive already resolved, because callers get the interface
     * defaults when they omit them.
     */
    override fun generic(
        eventData: SelectionPayload,
        selectionEvent: SelectionEvent?,
        priority: Priority
    ) {
        analytics.trackGeneric(eventData, selectionEvent, priority)
    }

    override fun trackSearch(eventData: SearchEventData, searchId: String, webLink: String) {
        analytics.trackSearch(eventData, searchId, webLink)
    }

    override fun transition(eventData: TransitionEventData, webLink: String, label: String?) {
        analytics.trackTransition(eventData, webLink, label)
    }

    override fun trackConversion(eventData: OfferDetailsEventData, webLink: String, label: String?) {
        // A conversion is sent to trackApartmentDetail, carrying the offer details and the
        // optional label.
        analytics.trackApartmentDetail(eventData, webLink, label)
    }

    override fun setAdjustDevice(enabled: Boolean, adjustDeviceId: String) {
        // The enabled flag and device id reach trackAttribution.
        analytics.trackAttribution(enabled, adjustDeviceId)
    }
}
