/*
 * Logs which app the user picked from a share chooser. The category and action come from the
 * intent extras, and the chosen app's display label becomes the event label.
 */
package com.brarivia.brarivia;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ChannelTrackerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getExtras().getString("action");
        String category = intent.getExtras().getString("category");

        ComponentName componentName = (ComponentName) intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
        // Nothing is tracked unless the chooser reported a component and both text extras are
        // present.
        if (componentName == null || action == null || category == null) {
            return;
        }

        PackageManager packageManager = HoliApplication.getInstance().getPackageManager();
        String name;
        try {
            // The label lookup goes through the application's own PackageManager, so it works even
            // if the passed context is short-lived.
            name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            // If the chosen package cannot be resolved, the raw package name is logged instead.
            // For example, an uninstalled target logs its package id.
            name = componentName.getPackageName();
        }
        AnalyticsTracker.trackEventWithValue(
                category,
                action,
                name,
                null);
    }
}
