/*
 * Receiver for notification taps that reports an open event and then launches the bottom-bar
 * screen with the notification's deeplink.
 */
package com.brarivia.brarivia.notifications

import android.content.Context
import android.content.Intent
import com.brarivia.brarivia.data.model.notification.OpenUrlData
import com.brarivia.brarivia.model.notifications.NotificationTrackingEvent
import com.brarivia.brarivia.ui.BottomBarActivity

public class OpenUrlNotificationClickBroadcastReceiver :
    UrlNotificationClickBroadcastReceiver() {

    override val notificationTrackingEvent: NotificationTrackingEvent =
        NotificationTrackingEvent.OPEN

    /**
     * When the extra is missing, both url and identifier go to the factory as null.
     */
    private fun openDeeplink(context: Context, notificationOpenUrlData: OpenUrlData?) {
        val deeplinkIntent =
            BottomBarActivity.DeeplinkIntentFactory.createIntent(
                context,
                notificationOpenUrlData?.url,
                notificationOpenUrlData?.identifier
            )
        context.startActivity(deeplinkIntent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base handling runs before the activity starts; the extra is read again here because
        // the base does not return it.
        super.onReceive(context, intent)
        val notificationOpenUrlData = getOpenUrlDataFromIntent(intent)
        openDeeplink(context, notificationOpenUrlData)
    }
}
