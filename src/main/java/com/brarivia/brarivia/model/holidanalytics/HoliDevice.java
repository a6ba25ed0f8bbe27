/*
 * Collects device facts for analytics events once per process. The first getInstance call builds
 * the single object from Build constants and the default display's metrics. Every later call
 * returns that same object without reading the context again. Holidalytic.Builder.build attaches
 * it to each event.
 */
package com.brarivia.brarivia.model.holidanalytics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class HoliDevice {
    public static HoliDevice instance;

    /**
     * String
     * e.g Samsung
     */
    public String manufacturer;

    /**
     * String
     * e.g Galaxy S6
     */
    public String deviceName;

    /**
     * String
     * e.g SM-G920F
     */
    public String deviceModel;

    /**
     * String
     * e.g Android
     */
    public String os;

    /**
     * String
     * e.g 9.1
     */
    public String osVersion;

    /**
     * String
     * SDK level, e.g 23
     */
    public String osIncrementalVersion;

    /**
     * Device screen height in pixel
     */
    public int screenHeight;

    /**
     * Device screen width in pixel
     */
    public int screenWidth;

    /**
     * Device screen density
     */
    public float screenScale;

    public static HoliDevice getInstance(final Context context) {
        // Once the object is built, the context is ignored, so the screen sizes stay as measured
        // on the first call, even after a rotation.
        if (HoliDevice.instance != null) return HoliDevice.instance;

        HoliDevice.instance = new HoliDevice();

        HoliDevice.instance.manufacturer = Build.MANUFACTURER;
        HoliDevice.instance.deviceModel = Build.MODEL;
        HoliDevice.instance.os = "Android";
        HoliDevice.instance.osVersion = Build.VERSION.RELEASE;
        // SDK_INT is stored as text, so API level 23 becomes "23".
        HoliDevice.instance.osIncrementalVersion = Integer.toString(Build.VERSION.SDK_INT);

        // The default display writes its size in pixels and its density into this object, and the
        // context must supply the window service.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        HoliDevice.instance.screenHeight = displaymetrics.heightPixels;
        HoliDevice.instance.screenWidth = displaymetrics.widthPixels;
        HoliDevice.instance.screenScale = displaymetrics.density;

        return HoliDevice.instance;
    }

    private HoliDevice() {
    }
}
