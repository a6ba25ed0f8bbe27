/*
 * Builds the app-wide A/B test configuration from three sources: remote config values, locally
 * stored overrides and a persisted assignment store. It runs after the dependency graph and
 * Firebase initializers and fills its fields through the entry point. It then passes the three
 * sources to ABTestConfig.getOrCreate, together with a callback that calls
 * EventTracker.updateAbTest.
 */
package com.brarivia.brarivia.initializer

import abtest.ABTestConfig
import abtest.AbTestStore
import abtest.LocalAbTestConfig
import abtest.RemoteAbTestConfig
import android.content.Context
import android.content.SharedPreferences
import androidx.startup.Initializer
import com.brarivia.brarivia.HolidalyticEventTracker as EventTracker
import config.UserConfig
import javax.inject.Inject
import analytics2.RemoteConfig

class ABTestConfigInitializer : Initializer<Unit> {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var localAbTestSharedPreferences: SharedPreferences

    @Inject
    lateinit var userConfig: UserConfig

    override fun create(context: Context) {
        context.initAbTests()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DependencyGraphInitializer::class.java,
            FirebaseInitializer::class.java,
        )

    private fun Context.initAbTests() {
        // Injection has to come first, because the two SharedPreferences fields read on the next
        // lines are lateinit and throw until this call sets them.
        InitializerEntryPoint.getEntryPoint(this).injectAbTestConfig(this@ABTestConfigInitializer)
        val remoteConfig = RemoteAbTestConfig(RemoteConfig.getInstance())
        val abTestStore = AbTestStore(sharedPreferences)
        val localConfig = LocalAbTestConfig(localAbTestSharedPreferences)
        ABTestConfig.getOrCreate(remoteConfig, localConfig, abTestStore) { resetState() }
    }

    private fun resetState() {
        EventTracker.updateAbTest()
    }
}
