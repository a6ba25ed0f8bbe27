/*
 * Process-wide description of the running app, assembled from its package, version data, locale
 * and device build info on the first getInstance call. Later calls return that same object and
 * ignore their Context, so values such as the locale keep what the first call saw.
 */
package com.brarivia.brarivia.model;

import android.content.Context;
import android.os.Build;

import com.brarivia.brarivia.R;

import app.analytics.TextFormatter;
import app.extensions.ContextExtensionsKt;

public class AppVersion {

    /**
     * Holds the object built on the first call; it is never replaced afterwards.
     */
    private static AppVersion instance = null;

    public String name;
    public String marketingVersion;
    public String build;
    public String userAgent;
    public String identifier;
    public String adwordsUserAgent;

    private AppVersion() {
    }

    public static AppVersion getInstance(Context context) {
        if (instance == null) {
            String bundleIdentifier = context.getPackageName();
            String androidVersion = "Android " + Build.VERSION.RELEASE;
            String marketingVersion = TextFormatter.getAppVersionName(context);
            String locale = ContextExtensionsKt.getLocale(context).toString();
            String deviceModel = Build.MODEL;
            String buildId = "Build/" + Build.ID;

            instance = new AppVersion();
            instance.name = context.getString(R.string.app_name);
            instance.marketingVersion = marketingVersion;
            // The numeric version code is kept as text, e.g. 42 becomes "42".
            instance.build = Integer.toString(TextFormatter.getAppVersionCode(context));
            instance.userAgent = TextFormatter.getUserAgent(context);
            instance.identifier = bundleIdentifier;
            // Example: package com.example.app, version 1.2.0, release 13, locale en_US, model X1
            // and build id AB12 give com.example.app/1.2.0 (Android 13; en_US; X1; Build/AB12).
            instance.adwordsUserAgent = bundleIdentifier + "/" + marketingVersion + " (" + androidVersion + "; " + locale + "; " + deviceModel + "; " + buildId + ")"; // package/version (Android release; locale; model; Build/id)
        }
        return instance;
    }
}
