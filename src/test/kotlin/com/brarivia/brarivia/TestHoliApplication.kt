package com.brarivia.brarivia

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.startup.InitializationProvider
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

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
        installBrowser()
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        super.onCreate()
    }

    private fun installBrowser() {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION") signatures = arrayOf(Signature("00"))
        })
        shadowOf(packageManager).addActivityIfNotPresent(browser)
        shadowOf(packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
