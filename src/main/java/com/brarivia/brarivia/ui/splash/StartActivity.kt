/*
 * Picks the first screen at launch. It installs the splash screen on Android 12 and later, then,
 * once started, collects the view model's onboarding flag, opening onboarding when it is true or
 * the bottom-bar main screen when false, and finishes itself so Back does not return here.
 */
package com.brarivia.brarivia.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.onboarding.OnboardingActivity

import kotlinx.coroutines.flow.collectLatest

class StartActivity : StartActivityBase() {
    private val viewModel: StartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }

        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenStarted {
            viewModel.onboardingState.collectLatest { finished ->
                if (finished) {
                    openOnboarding()
                } else {
                    openMain()
                }
            }
        }
    }

    private fun openMain() {
        startActivity(Intent(this, InstalledBottomBarActivity::class.java))
        finish()
    }

    private fun openOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
        finish()
    }
}
