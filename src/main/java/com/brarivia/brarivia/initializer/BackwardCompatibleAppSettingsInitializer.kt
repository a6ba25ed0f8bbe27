/*
 * Points the static AppPrefs sources for domain, currency and locale at the injected managers
 * during startup. Callers that read these settings through AppPrefs are then served by the same
 * instances the dependency graph provides.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer
import config.Config as CurrencyConfig
import config.DomainManager
import config.LanguageManager as LanguageConfig
import javax.inject.Inject
import app.storage.AppPrefs

@Suppress("DEPRECATION")
class BackwardCompatibleAppSettingsInitializer : Initializer<Unit> {

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var currencyManager: CurrencyConfig

    @Inject
    lateinit var languageManager: LanguageConfig

    override fun create(context: Context) {
        context.initAppSettings()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DependencyGraphInitializer::class.java,
    )

    private fun Context.initAppSettings() {
        // Injection has to come first, because passing the lateinit managers before this call
        // would throw.
        InitializerEntryPoint.getEntryPoint(this).injectAppSettings(this@BackwardCompatibleAppSettingsInitializer)

        AppPrefs.setDomainSource(domainManager)
        AppPrefs.setCurrencySource(currencyManager)
        AppPrefs.setLocaleSource(languageManager)
    }
}
