package com.brarivia.brarivia

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

/**
 * HoliApplication as Robolectric runs it: Firebase's default app and the Facebook SDK are started first, as
 * their libraries' content providers do on a device (Robolectric runs no library content providers).
 */
class TestHoliApplication : HoliApplication() {
    override fun onCreate() {
        // On a device an uncaught background error (here: outside services the host can't reach, such as
        // AppAuth's https-only discovery or Firebase's session service) ends the app's process; under
        // Robolectric that process is the test JVM, so the error is printed instead (Crashlytics hands on to this).
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
