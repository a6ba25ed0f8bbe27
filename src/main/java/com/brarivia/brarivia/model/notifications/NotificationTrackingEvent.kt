/*
 * Lists the kinds of notification interaction that get tracked.
 */
package com.brarivia.brarivia.model.notifications

enum class NotificationTrackingEvent {
    RECEIVE,
    OPEN,
    DISMISS
}
