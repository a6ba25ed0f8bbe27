/*
 * Starts performance monitoring once the dependency graph exists. After field injection through
 * the entry point, it reads device, app and user identity into a DeviceEnvironment and passes
 * that, with the feature config, to Monitoring.init. The values are read once, at the moment this
 * initializer runs.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer
import monitoring.model.DeviceEnvironment
import monitoring.model.FrontendType
import com.brarivia.brarivia.model.AppInfo
import config.Config as CurrencyConfig
import config.DomainManager
import config.FeatureConfig
import config.InstanceConfig
import config.LanguageManager as LanguageConfig
import config.UserConfig
import javax.inject.Inject
import app.monitoring3.Monitoring
import app.storage.PreferenceStore

class APMInitializer : Initializer<Unit> {

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var currencyManager: CurrencyConfig

    @Inject
    lateinit var languageManager: LanguageConfig

    @Inject
    lateinit var instanceConfig: InstanceConfig

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var trackingConfig: PreferenceStore

    @Inject
    lateinit var featureConfig: FeatureConfig

    override fun create(context: Context) {
        context.initApm()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
        )
    }

    private fun Context.initApm() {
        // Must run before the property reads below, because every lateinit field is unset until
        // this call and reading one earlier throws UninitializedPropertyAccessException.
        InitializerEntryPoint.getEntryPoint(this).injectApm(this@APMInitializer)
        // userConfig.getUser() is called separately for the id and the login flag. osVersion is
        // the SDK level as text, so 34 becomes "34". locale is a BCP 47 tag such as "en-US".
        DeviceEnvironment(
            uuid = instanceConfig.getInstance().id,
            userId = userConfig.getUser().id,
            isLoggedIn = userConfig.getUser().isIAMUser,
            frontendType = FrontendType.Android,
            appVersion = appInfo.versionName,
            osVersion = appInfo.androidSdkVersion.toString(),
            locale = appInfo.locale.toLanguageTag(),
            domainId = domainManager.getDomain().id,
            deviceName = appInfo.deviceName,
        ).let { deviceEnv ->
            Monitoring.init(deviceEnv, featureConfig)
        }
    }
}
