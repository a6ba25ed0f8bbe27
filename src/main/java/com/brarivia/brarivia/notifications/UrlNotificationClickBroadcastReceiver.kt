/*
 * Base for receivers that handle taps on URL notifications. createIntent stores the notification's
 * OpenUrlData under one extra key, and getOpenUrlDataFromIntent reads it back under the same key,
 * so subclasses receive the data the notification was built with. Each subclass names a fixed
 * tracking event and may extend onReceive after calling super.
 */
package com.brarivia.brarivia.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brarivia.brarivia.data.model.notification.OpenUrlData
import com.brarivia.brarivia.model.notifications.NotificationTrackingEvent
import app.extensions.getLocale

public abstract class UrlNotificationClickBroadcastReceiver : BroadcastReceiver() {

    abstract val notificationTrackingEvent: NotificationTrackingEvent

    protected fun getOpenUrlDataFromIntent(intent: Intent): OpenUrlData? {
        // Returns null when the intent carries no extra under this key.
        return intent.getParcelableExtra(BUNDLE_KEY_NOTIFICATION_OPENURL_BUNDLE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationOpenUrlData = getOpenUrlDataFromIntent(intent)

        // Both values are read but not used any further.
        notificationOpenUrlData?.identifier
        context.getLocale().toLanguageTag()
    }

    public companion object {
        public const val BUNDLE_KEY_NOTIFICATION_OPENURL_BUNDLE: String = "notification_openurl"

        @JvmStatic
        public fun createIntent(
            context: Context,
            cls: Class<*>,
            openUrlData: OpenUrlData
        ): Intent = Intent(context, cls).apply {
            putExtra(BUNDLE_KEY_NOTIFICATION_OPENURL_BUNDLE, openUrlData)
        }
    }
}
