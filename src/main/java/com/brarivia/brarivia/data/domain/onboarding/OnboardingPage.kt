/*
 * Holds one onboarding page as two Int values, title and image.
 */
package com.brarivia.brarivia.data.domain.onboarding

data class OnboardingPage(
    val title: Int,
    val image: Int
)
