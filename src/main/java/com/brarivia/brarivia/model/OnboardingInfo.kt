/*
 * Bundles an onboarding entry's type, header, text and action strings with a drawable resource id.
 */
package com.brarivia.brarivia.model

import androidx.annotation.DrawableRes

data class OnboardingInfo(
    val type: Type,
    val header: String,
    val text: String,
    val action: String,
    @DrawableRes val image: Int
) {
    enum class Type {
        SEARCH, TRIPS, LOGIN, DARK_THEME
    }
}
