/*
 * Declares the calls used to report impressions, page views, selections, searches, transitions,
 * offer-detail views and attribution. DefaultAnalytics implements them by mapping each call to an
 * event DTO and queueing it.
 */
package analytics

import analytics.model.OfferDetailsEventData as ApartmentDetailData
import analytics.model.ImpressionSnapshotEventData as ApartmentsData
import analytics.model.PageType
import analytics.model.SearchEventData as SearchData
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.TransitionEventData as TransitionData
import core.Priority

interface Analytics {
    fun trackImpression(
        eventData: ApartmentsData,
        searchId: String,
    )

    fun trackPage(
        pageType: PageType,
    )

    /**
     * This is the only method whose caller picks the priority. The event may be null when the
     * selection carries no extra detail.
     */
    fun trackGeneric(
        eventData: SelectionPayload,
        event: SelectionEvent?,
        priority: Priority
    )

    fun trackSearch(
        eventData: SearchData,
        searchId: String,
        webLink: String,
    )

    fun trackTransition(
        eventData: TransitionData,
        webLink: String,
        searchId: String?,
    )

    fun trackApartmentDetail(
        eventData: ApartmentDetailData,
        webLink: String,
        searchId: String?,
    )

    fun trackAttribution(
        firstOpen: Boolean, adjustDeviceId: String
    )
}
