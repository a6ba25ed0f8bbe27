/*
 * Fans analytics calls out to any number of registered listeners. The companion object implements
 * the listener interface itself, so callers send an event to Analytics once and every registered
 * listener receives it. Registration changes go through a lock on the mutable list, and each one
 * replaces the volatile array snapshot. Dispatch reads that snapshot without taking the lock, so a
 * listener added during dispatch only sees later events. With no listeners, every call does
 * nothing.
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
import kotlin.jvm.Volatile

class Analytics {
    interface AnalyticsListener {
        fun trackEvent(eventData: ImpressionSnapshotEventData, searchId: String)
        fun trackPage(pageType: PageType)
        /**
         * Defaults live here in the interface, and the companion's override inherits them, so
         * generic(payload) means no selection event and Normal priority.
         */
        fun generic(
            eventData: SelectionPayload,
            selectionEvent: SelectionEvent? = null,
            priority: Priority = Priority.Normal,
        )
        fun trackSearch(eventData: SearchEventData, searchId: String, webLink: String)
        fun transition(eventData: TransitionEventData, webLink: String, label: String? = null)
        fun trackConversion(eventData: OfferDetailsEventData, webLink: String, label: String?)
        fun setAdjustDevice(enabled: Boolean, adjustDeviceId: String)
    }

    companion object : AnalyticsListener {
        private val listeners = mutableListOf<AnalyticsListener>()

        // Snapshot of the listeners, replaced under the lock and read without it
        @Volatile
        private var activeListeners = arrayOf<AnalyticsListener>()

        override fun trackEvent(eventData: ImpressionSnapshotEventData, searchId: String) {
            activeListeners.forEach { it.trackEvent(eventData, searchId) }
        }

        /**
         * Only this method is static for Java callers; the others are reached through
         * Analytics.Companion from Java.
         */
        @JvmStatic
        override fun trackPage(pageType: PageType) {
            activeListeners.forEach { it.trackPage(pageType) }
        }

        override fun generic(
            eventData: SelectionPayload,
            selectionEvent: SelectionEvent?,
            priority: Priority
        ) {
            activeListeners.forEach { it.generic(eventData, selectionEvent, priority) }
        }

        override fun trackSearch(eventData: SearchEventData, searchId: String, webLink: String) {
            activeListeners.forEach { it.trackSearch(eventData, searchId, webLink) }
        }

        override fun transition(eventData: TransitionEventData, webLink: String, label: String?) {
            activeListeners.forEach { it.transition(eventData, webLink, label) }
        }

        override fun trackConversion(eventData: OfferDetailsEventData, webLink: String, label: String?) {
            activeListeners.forEach { it.trackConversion(eventData, webLink, label) }
        }

        override fun setAdjustDevice(enabled: Boolean, adjustDeviceId: String) {
            activeListeners.forEach { it.setAdjustDevice(enabled, adjustDeviceId) }
        }

        fun addListener(provider: AnalyticsListener) {
            // Registering the companion would make each dispatch call itself forever, so require
            // throws IllegalArgumentException instead.
            require(provider != this)
            synchronized(listeners) {
                // Duplicates are kept, so a listener added twice receives every event twice.
                listeners.add(provider)
                // A fresh array is built on each change instead of mutating the current one, so a
                // forEach already running keeps iterating a stable copy.
                activeListeners = listeners.toTypedArray()
            }
        }

        /**
         * Any later call dispatches to no listener until addListener runs again.
         */
        fun clearListeners() {
            synchronized(listeners) {
                listeners.clear()
                activeListeners = arrayOf()
            }
        }
    }
}
