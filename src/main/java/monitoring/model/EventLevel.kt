/*
 * MonitoringEvent takes one of these as its optional level.
 */
package monitoring.model

/**
 * The part of the app a monitoring event belongs to.
 */
enum class EventLevel {
    Search,
    Offer_Detail,
    Checkout,
    Other,
}
