/*
 * Wraps a share URI in a broadcast PendingIntent aimed back at this receiver. When that intent
 * fires, the receiver opens the system share chooser for the URI and records a share click.
 */
package com.brarivia.brarivia;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.LinkAndTravelUtils;

public class ClickinBroadcastReceiver extends BroadcastReceiver {

    public static PendingIntent createSharePendingIntent(Context context, Uri share) {

        Intent intent = new Intent(context.getApplicationContext(), ClickinBroadcastReceiver.class);
        // The URI travels as a string because the receiver reads it back with getStringExtra.
        intent.putExtra("share_uri", share.toString());

        // With a fixed request code of 0 and FLAG_CANCEL_CURRENT, each new call cancels the
        // earlier pending intent, so only the latest URI is delivered.
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String share = intent.getStringExtra("share_uri");
        // A broadcast without the extra does nothing and is not tracked.
        if (share != null) {
            Intent shareIntent = Intent.createChooser(LinkAndTravelUtils.createShareIntent(share),
                    context.getString(R.string.ShareTitle));
            // The receiver's context is not an activity, so the chooser must be started in a new
            // task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);

            AnalyticsTracker.trackShareApartmentClick();
        }
    }
}
