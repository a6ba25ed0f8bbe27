/*
 * Base class for the app's activities that ties injection, locale, theme and reporting to the
 * lifecycle. attachBaseContext injects the fields and wraps the context in the stored locale
 * before any other step runs. onCreate applies the theme, tags Crashlytics with the user, reports
 * a crash from the last run and locks phone-sized screens to portrait. onResume reports the
 * subclass's screen name.
 */
package com.brarivia.brarivia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics2.HolidalyticTracker
import locale.LocaleWrapper
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.initializer.InitializerEntryPoint
import config.LanguageManager
import config.UserConfig
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var brariviaFirebaseAnalytics: HolidalyticTracker

    @Inject
    lateinit var config: UserConfig

    /**
     * Sets crashlytics parameters for this activity (e.g. user ID)
     */
    private fun initCrashlytics() {
        // Reads config.user, so the injection in attachBaseContext must already have run.
        val crashlytics = FirebaseCrashlytics.getInstance().apply {
            setUserId(config.user.id)
        }
        if (crashlytics.didCrashOnPreviousExecution())
            AnalyticsTracker.trackAppCrash()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyOrientationLock() {
        // If isPhoneSized is false, the orientation is left as declared; subclasses can override
        // that check.
        if (isPhoneSized())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    protected abstract fun getScreenName(): String?

    override fun attachBaseContext(newBase: Context) {
        // Injection must come before the next line, which reads the lateinit languageManager and
        // would throw if it were still unset.
        InitializerEntryPoint.getEntryPoint(newBase).injectUi(this)
        super.attachBaseContext(LocaleWrapper.wrap(newBase, languageManager.getLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any views are created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        initCrashlytics()
        applyOrientationLock()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    protected open fun isPhoneSized(): Boolean =
        !resources.getBoolean(R.bool.w600dp)

    fun enableEdgeToEdge() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    protected open fun trackScreenView() { getScreenName()?.let { AnalyticsTracker.trackBookingEvent(it) } }
}
