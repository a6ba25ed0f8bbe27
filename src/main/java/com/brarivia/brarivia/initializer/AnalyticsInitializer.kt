/*
 * Wires up analytics at startup, after the dependency graph and Firebase initializers. It injects
 * its fields, then initializes AnalyticsTracker with the API, feature config, domain and current
 * currency. Next it rebuilds the Analytics listener list: it gathers user identity and the device
 * and locale environment, builds a client through AnalyticsFactory, and registers that client
 * wrapped in an EventTrackerListener. Active A/B test names come through a provider that is
 * queried when needed, not captured here.
 */
package com.brarivia.brarivia.initializer

import abtest.ABTestConfig
import analytics.AnalyticsFactory
import analytics.model.AnalyticsEnvironment
import analytics.model.UserData
import android.content.Context
import android.net.Uri
import androidx.startup.Initializer
import api.BrariviaApi as UtilityApi
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.AppInfo
import config.Config as CurrencyConfig
import config.DomainManager
import config.FeatureConfig
import config.InstanceConfig
import config.UserConfig
import javax.inject.Inject
import app.storage.PreferenceStore
import analytics3.AnalyticsRequestFactory as AnalyticsUtils
import analytics3.EventTrackerListener
import analytics3.Analytics

class AnalyticsInitializer : Initializer<Unit> {

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var currencyManager: CurrencyConfig

    @Inject
    lateinit var instanceConfig: InstanceConfig

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var trackingConfig: PreferenceStore

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var utilityApi: UtilityApi

    override fun create(context: Context) {
        context.initAnalytics()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
            FirebaseInitializer::class.java,
        )
    }

    private fun Context.initAnalytics() {
        InitializerEntryPoint.getEntryPoint(this).injectAnalytics(this@AnalyticsInitializer)
        AnalyticsTracker.initialize(
            this,
            utilityApi,
            featureConfig,
            domainManager.getDomain(),
            currencyManager.getCurrencyManager().getCurrency(),
        )

        Analytics.apply {
            // Removes any listeners already registered, so this run adds its listener to an empty
            // list rather than beside one from an earlier run.
            clearListeners()
            val domain = domainManager.getDomain()
            val userData = UserData(
                uuid = instanceConfig.getInstance().id,
                userId = userConfig.getUser().id,
                isUserSignedIn = userConfig.getUser().isIAMUser,
                searchId = null,
                accountId = userConfig.getUser().accountId,
            )
            val environment = AnalyticsEnvironment(
                currency = currencyManager.getCurrencyManager().getCurrency().currencyCode,
                locale = appInfo.locale.toLanguageTag(),
                domain = domain.hostname,
                screenHeight = appInfo.height,
                screenWidth = appInfo.width,
                platform = "android",
                domainHostname = Uri.parse(domain.hostname).host ?: domain.hostname,
                userAgent = AnalyticsUtils.buildUserAgent(appInfo),
                clientVersion = appInfo.versionName,
            )

            // The provider object is passed as the function itself, so the factory gets the
            // current active test names on each call instead of a list fixed at startup.
            val analyticsFactory = AnalyticsFactory(
                analyticsEnvironment = environment,
                userData = userData,
                getAbTests = ExperimentNamesProvider,
            )

            val analytics = analyticsFactory.create()
            addListener(EventTrackerListener(analytics))
        }
    }

    /**
     * Reads ABTestConfig.instance lazily on each invoke, so it needs ABTestConfig to be
     * initialized before the first call, not before this object exists.
     */
    private object ExperimentNamesProvider : () -> List<String> {
        override fun invoke() = ABTestConfig.instance.activeTestNames
    }
}
