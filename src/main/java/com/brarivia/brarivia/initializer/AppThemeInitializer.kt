/*
 * Applies the stored app theme at startup. Once the dependency graph exists, it injects
 * AppThemeConfig through the entry point and calls applyTheme on it.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer
import config.AppThemeConfig
import javax.inject.Inject

class AppThemeInitializer : Initializer<Unit> {

    @Inject
    lateinit var appThemeConfig: AppThemeConfig

    override fun create(context: Context) {
        context.initAppTheme()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
        )
    }

    private fun Context.initAppTheme() {
        InitializerEntryPoint.getEntryPoint(this).injectAppTheme(this@AppThemeInitializer)
        appThemeConfig.applyTheme()
    }
}
