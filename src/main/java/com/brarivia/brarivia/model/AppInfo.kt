/*
 * Bundles app version, device, attribution, locale and screen details, and derives a user-agent
 * string from them.
 */
package com.brarivia.brarivia.model

import java.util.Locale

data class AppInfo(
    val androidSdkVersion: Int,
    val versionName: String,
    val versionCode: Int,
    val packageName: String,
    val deviceName: String,
    val platform: String,
    val attributionInfo: AttributionInfo,
    val locale: Locale,
    val width: Int,
    val height: Int,
    val isTablet: Boolean,
) {
    /**
     * Built once per instance from the constructor values; for example, SDK 33, version 1.2 and
     * code 5 give "Android/33(Version: 1.2; Code: 5; Device: …)". Because it is declared in the
     * body, it is left out of equals, hashCode and toString.
     */
    val userAgent =
        "Android/${androidSdkVersion}(Version: $versionName; Code: $versionCode; Device: $deviceName)"
}
