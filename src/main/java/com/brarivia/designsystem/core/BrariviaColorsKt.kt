/*
 * Builds BrariviaColors sets for the dark and light themes; both factories take the same ten
 * optional colors and pass them straight to the constructor. Any color the caller leaves out stays
 * Color.Unspecified, which Compose draws as transparent, so a caller must pass every color it
 * means to draw with.
 */
package com.brarivia.designsystem.core

import androidx.compose.ui.graphics.Color

/**
 * The defaults let a theme set only some colors, but each unset one stays Color.Unspecified and
 * can be checked with isSpecified before use.
 */
fun brariviaDarkColors(
    gray: Color = Color.Unspecified,
    appGreen: Color = Color.Unspecified,
    appRed: Color = Color.Unspecified,
    appRedVariant: Color = Color.Unspecified,
    appYellow: Color = Color.Unspecified,
    appGrey: Color = Color.Unspecified,
    appBlue: Color = Color.Unspecified,
    appShadow: Color = Color.Unspecified,
    appDimGrey: Color = Color.Unspecified,
    appDarkGrey: Color = Color.Unspecified
): BrariviaColors {
    // Passes every argument through unchanged; it builds the same thing as brariviaLightColors.
    return BrariviaColors(
        gray = gray,
        appGreen = appGreen,
        appRed = appRed,
        appRedVariant = appRedVariant,
        appYellow = appYellow,
        appGrey = appGrey,
        appBlue = appBlue,
        appShadow = appShadow,
        appDimGrey = appDimGrey,
        appDarkGrey = appDarkGrey
    )
}

/**
 * Identical to brariviaDarkColors; light versus dark depends only on the colors the caller passes
 * in.
 */
fun brariviaLightColors(
    gray: Color = Color.Unspecified,
    appGreen: Color = Color.Unspecified,
    appRed: Color = Color.Unspecified,
    appRedVariant: Color = Color.Unspecified,
    appYellow: Color = Color.Unspecified,
    appGrey: Color = Color.Unspecified,
    appBlue: Color = Color.Unspecified,
    appShadow: Color = Color.Unspecified,
    appDimGrey: Color = Color.Unspecified,
    appDarkGrey: Color = Color.Unspecified
): BrariviaColors {
    // Arguments are matched to constructor parameters by name, so reordering the constructor
    // parameters needs no change here.
    return BrariviaColors(
        gray = gray,
        appGreen = appGreen,
        appRed = appRed,
        appRedVariant = appRedVariant,
        appYellow = appYellow,
        appGrey = appGrey,
        appBlue = appBlue,
        appShadow = appShadow,
        appDimGrey = appDimGrey,
        appDarkGrey = appDarkGrey
    )
}
