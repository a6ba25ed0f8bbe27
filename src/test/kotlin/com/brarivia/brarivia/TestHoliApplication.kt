/*
 * Prepares the application for Robolectric before the real onCreate runs. The order matters: the
 * uncaught-error handler is set first, process-wide library state is reset, and a browser is
 * registered. Then Firebase, the Facebook SDK and the androidx.startup initializers start, and
 * HoliApplication's own onCreate runs after all of them.
 */
package com.brarivia.brarivia

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * HoliApplication as Robolectric runs it: Firebase's default app, the Facebook SDK and the manifest's start-up
 * initializers are started first, as their content providers do on a device (Robolectric runs none), and a
 * web browser is installed, as on a device (AppAuth's sign-in service picks one when it is built).
 */
class TestHoliApplication : HoliApplication() {
    override fun onCreate() {
        // On a device an uncaught background error (here: outside services the host can't reach, such as
        // AppAuth's https-only discovery or Firebase's session service) ends the app's process; under
        // Robolectric that process is the test JVM, so the error is printed instead (Crashlytics hands on to this).
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        newProcessState()
        installBrowser()
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        // Looks up the provider's manifest entry and attaches the provider to it, which runs the
        // initializers it lists.
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        super.onCreate()
    }

    /**
     * A device starts the app in a new process; Robolectric runs every test in one and clears the main looper between
     * tests. So what libraries keep for the process starts anew: androidx.startup's record of the initializers that
     * ran (the next test's would not run), and the flags with which Compose's main dispatcher waits for the work that
     * it posted to the cleared looper (it would wait for ever, and no composition would change).
     */
    private fun newProcessState() {
        // Clearing the static singleton by reflection makes the next use build a new
        // AppInitializer with no record of earlier runs.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The dispatcher behind Compose's Main context, reached through its interceptor key.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Both flags are set to false so that the next post is scheduled anew.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(compose, false)
        }
    }

    private fun installBrowser() {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION") signatures = arrayOf(Signature("00"))
        })
        shadowOf(packageManager).addActivityIfNotPresent(browser)
        // Matches view intents for browsable http and https links, the intents a browser is found
        // by.
        shadowOf(packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
