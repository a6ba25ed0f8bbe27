/*
 * Sets up Google conversion tracking at startup. After injection, it constructs a
 * ConversionTracker from the injected collaborators plus three adapters defined below. The first
 * forwards UTM attribution and advertising id state to AnalyticsTracker. The second maps the
 * tracking-disabled check and the attribution-complete step onto one AppPrefs flag. The third
 * reads the advertising id from Google Play services. The constructed tracker is not kept in a
 * field.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer
import api.GoogleConversionApi
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.ConversionTracker
import com.brarivia.brarivia.RxSchedulerProvider
import com.brarivia.brarivia.model.AppInfo
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import app.storage.AppPrefs

class GoogleTrackingInitializer : Initializer<Unit> {

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var conversionTrackingApi: GoogleConversionApi

    @Inject
    lateinit var rxSchedulerProvider: RxSchedulerProvider

    override fun create(context: Context) {
        context.initGoogleTracking()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
        )
    }

    private fun Context.initGoogleTracking() {
        InitializerEntryPoint.getEntryPoint(this).injectGoogleTracking(this@GoogleTrackingInitializer)

        ConversionTracker(
            appInfo = appInfo,
            moshi = moshi,
            rxSchedulerProvider = rxSchedulerProvider,
            conversionTrackingApi = conversionTrackingApi,
            infoProvider = TrackingCallbacks(),
            prefProvider = TrackingPreferences(this),
            advProvider = AdvertisingIdFetcher(this),
        )
    }

    private class TrackingCallbacks : ConversionTracker.TrackingInteraction {
        override fun trackUtmParameters(attribution: Map<String, String>) {
            AnalyticsTracker.setUserProperties(attribution)
        }

        override fun trackAdvertisingId(advertisingId: String, limitedTracking: Boolean) {
            AnalyticsTracker.setTrackingEnabled(advertisingId, limitedTracking)
        }
    }

    /**
     * Both methods use the same AppPrefs verified flag: onAttributionComplete sets it and
     * isTrackingDisabled reads it back, so once attribution completes, tracking reports as
     * disabled.
     */
    private class TrackingPreferences(private val context: Context) : ConversionTracker.ConfigInteraction {
        override fun isTrackingDisabled(): Boolean {
            return AppPrefs.isGoogleAdvertisingVerified(context.applicationContext)
        }

        override fun onAttributionComplete() {
            AppPrefs.setGoogleAdvertisingVerified(context.applicationContext)
        }
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread. Callers
     * also have to handle the two declared exceptions.
     */
    private class AdvertisingIdFetcher(private val context: Context) : ConversionTracker.AdvertisingInfoProvider {
        @Throws(
            GooglePlayServicesNotAvailableException::class,
            IOException::class
        )
        override fun getAdvertisingInfo(): ConversionTracker.AdvertisingInfoProvider.AdvertisingInfo {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return with(adInfo) {
                // A null advertising id becomes an empty string, so consumers get "" rather than
                // null. The limited-tracking flag is copied unchanged.
                ConversionTracker.AdvertisingInfoProvider.AdvertisingInfo(
                    id = id ?: "",
                    isLimitedTrackingEnabled = isLimitAdTrackingEnabled,
                )
            }
        }
    }
}
