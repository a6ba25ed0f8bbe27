package com.brarivia.brarivia.ui.onboarding

import androidx.compose.runtime.Composable

/**
 * Thin wrapper that hands the finish callback straight to OnboardingScreen.
 */
@Composable
private fun Onboarding(onFinish: () -> Unit) {
    OnboardingScreen(onFinish)
}
