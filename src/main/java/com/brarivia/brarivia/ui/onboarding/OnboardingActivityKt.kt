/*
 * Entry point that passes the finish callback straight through to OnboardingScreen.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.runtime.Composable

@Composable
internal fun Onboarding(onFinish: () -> Unit) {
    OnboardingScreen(onFinish)
}
