/*
 * Receiver for notification taps that reports a dismiss event and keeps the base onReceive
 * behaviour unchanged.
 */
package com.brarivia.brarivia.notifications

import com.brarivia.brarivia.model.notifications.NotificationTrackingEvent

public class DismissUrlNotificationClickBroadcastReceiver :
    UrlNotificationClickBroadcastReceiver() {
    override val notificationTrackingEvent: NotificationTrackingEvent =
        NotificationTrackingEvent.DISMISS
}
