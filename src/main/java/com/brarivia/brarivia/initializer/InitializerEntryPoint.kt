/*
 * Lets the startup initializers and BaseActivity receive Hilt field injection, since Hilt does not
 * create them. Each inject method fills the @Inject fields of the object passed in from the
 * singleton component. getEntryPoint looks up the entry point from the application context.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import com.brarivia.brarivia.ui.BaseActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
@Suppress("UNUSED")
interface InitializerEntryPoint {
    fun injectAppSettings(initializer: BackwardCompatibleAppSettingsInitializer)
    fun injectAppTheme(initializer: AppThemeInitializer)
    fun injectAnalytics(initializer: AnalyticsInitializer)
    fun injectFirebase(initializer: FirebaseInitializer)
    fun injectAbTestConfig(initializer: ABTestConfigInitializer)
    fun injectGoogleTracking(initializer: GoogleTrackingInitializer)
    fun injectApm(initializer: APMInitializer)
    fun injectUi(activity: BaseActivity)

    companion object {
        fun getEntryPoint(context: Context): InitializerEntryPoint {
            return EntryPointAccessors.fromApplication(
                context.applicationContext ?: throw IllegalStateException(),
                InitializerEntryPoint::class.java,
            )
        }
    }
}
