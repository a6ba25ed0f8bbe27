/*
 * Derives the app typography from Material's default Typography by swapping fontFamily into each
 * of the fifteen roles and keeping every other property.
 */
package com.brarivia.designsystem.core

import androidx.compose.material3.Typography

/**
 * The Material 3 type scale set in the Inter [fontFamily]; sizes and weights stay the defaults.
 */
object Type {
    /**
     * This default instance is the source of the stock sizes, weights and line heights that each
     * copy keeps.
     */
    private val default = Typography()

    /**
     * Built once, when Type is first accessed. A role left out of this list would keep the default
     * family instead of fontFamily.
     */
    val typography = Typography(
        displayLarge = default.displayLarge.copy(fontFamily = fontFamily),
        displayMedium = default.displayMedium.copy(fontFamily = fontFamily),
        displaySmall = default.displaySmall.copy(fontFamily = fontFamily),
        headlineLarge = default.headlineLarge.copy(fontFamily = fontFamily),
        headlineMedium = default.headlineMedium.copy(fontFamily = fontFamily),
        headlineSmall = default.headlineSmall.copy(fontFamily = fontFamily),
        titleLarge = default.titleLarge.copy(fontFamily = fontFamily),
        titleMedium = default.titleMedium.copy(fontFamily = fontFamily),
        titleSmall = default.titleSmall.copy(fontFamily = fontFamily),
        bodyLarge = default.bodyLarge.copy(fontFamily = fontFamily),
        bodyMedium = default.bodyMedium.copy(fontFamily = fontFamily),
        bodySmall = default.bodySmall.copy(fontFamily = fontFamily),
        labelLarge = default.labelLarge.copy(fontFamily = fontFamily),
        labelMedium = default.labelMedium.copy(fontFamily = fontFamily),
        labelSmall = default.labelSmall.copy(fontFamily = fontFamily),
    )
}
