// Stand-in for Urban Airship's Autopilot (com.urbanairship), not served here, with only the members the app calls, plus the one hook a project autopilot overrides.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Base class for the app's autopilot. automaticTakeOff makes the shared UAirship once; if the
 * manifest names an Autopilot subclass under the meta-data key "com.urbanairship.autopilot", that
 * class is made with its no-argument constructor and told through onAirshipReady.
 */
public class Autopilot {

    private static final String META_DATA_KEY = "com.urbanairship.autopilot";
    private static boolean tookOff;

    public static synchronized void automaticTakeOff(Context context) {
        if (tookOff) {
            return;
        }
        tookOff = true;
        // The real automaticTakeOff calls UAirship.takeOff with the config options the autopilot
        // supplies; here the shared instance is simply made and no config is read.
        UAirship airship = UAirship.shared();
        Autopilot autopilot = fromManifest(context);
        if (autopilot != null) {
            autopilot.onAirshipReady(airship);
        }
    }

    /** Called once after take-off; does nothing unless overridden. */
    public void onAirshipReady(UAirship airship) {
    }

    private static Autopilot fromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData == null ? null : metaData.getString(META_DATA_KEY);
            if (className == null) {
                return null;
            }
            return (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.w("Autopilot", "No autopilot from the manifest", e);
            return null;
        }
    }
}
