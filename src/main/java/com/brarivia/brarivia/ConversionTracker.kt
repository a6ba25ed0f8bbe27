/*
 * Unless prefProvider reports tracking disabled, constructing the class starts one chain
 * subscribed on the IO scheduler. The chain reads the advertising info and passes it to
 * infoProvider. It then posts a first_open attribution request built from that info and appInfo,
 * forwards any UTM values and calls onAttributionComplete. The three nested interfaces are how the
 * host supplies the tracking sink, the stored flag and the advertising info. The constructor does
 * not wait for the chain, and the subscription is not kept.
 */
package com.brarivia.brarivia

import android.os.Build
import api.GoogleConversionApi
import com.brarivia.brarivia.data.model.conversion.GoogleAttributionRequest
import com.brarivia.brarivia.model.AppInfo
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Reports the first open to the Google conversion endpoint once per install, with the advertising
 * id, and hands the returned UTM attribution to infoProvider. Work starts in the constructor.
 */
class ConversionTracker(
    private val appInfo: AppInfo,
    moshi: Moshi,
    rxSchedulerProvider: RxSchedulerProvider,
    private val conversionTrackingApi: GoogleConversionApi,
    private val infoProvider: TrackingInteraction,
    private val prefProvider: ConfigInteraction,
    private val advProvider: AdvertisingInfoProvider,
) {

    interface TrackingInteraction {
        fun trackUtmParameters(attribution: Map<String, String>)
        fun trackAdvertisingId(advertisingId: String, limitedTracking: Boolean)
    }

    interface ConfigInteraction {
        fun isTrackingDisabled(): Boolean
        fun onAttributionComplete()
    }

    interface AdvertisingInfoProvider {
        fun getAdvertisingInfo(): AdvertisingInfo

        data class AdvertisingInfo(
            val id: String,
            val isLimitedTrackingEnabled: Boolean,
        )
    }

    init {
        if (!prefProvider.isTrackingDisabled()) {
            // The advertising id is read off the main thread; a failure leaves the flag unset, so
            // the next start tries again.
            Single.fromCallable { advProvider.getAdvertisingInfo() }
                .doOnSuccess { infoProvider.trackAdvertisingId(it.id, it.isLimitedTrackingEnabled) }
                .flatMap { conversionTrackingApi.submitGoogleAttribution(API_KEY, request(it)) }
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    response.brarivia?.let {
                        // Sent only when the response has a brarivia part; its three UTM fields go
                        // out under the utm_ keys.
                        infoProvider.trackUtmParameters(
                            mapOf(
                                "utm_source" to it.utmSource,
                                "utm_campaign" to it.utmCampaign,
                                "utm_medium" to it.utmMedium,
                            )
                        )
                    }
                    // Runs whether or not the response carried attribution, so the host learns
                    // only that the request succeeded.
                    prefProvider.onAttributionComplete()
                }, { })
        }
    }

    /**
     * timestamp is in whole seconds, e.g. 12345 ms gives 12; rdid carries the advertising id and
     * lat the limited-tracking flag.
     */
    private fun request(info: AdvertisingInfoProvider.AdvertisingInfo) = GoogleAttributionRequest(
        appEventType = "first_open",
        rdid = info.id,
        lat = info.isLimitedTrackingEnabled,
        appVersion = appInfo.versionName,
        osVersion = Build.VERSION.RELEASE,
        timestamp = System.currentTimeMillis() / 1000,
        userAgent = appInfo.userAgent,
    )

    private companion object {
        // Key of the conversion endpoint; not present in the project.
        const val API_KEY = ""
    }
}
