/*
 * Holds ten named app colors as read-only properties, each set once from the constructor argument
 * of the same name, so an instance never changes after it is built.
 */
package com.brarivia.designsystem.core

import androidx.compose.ui.graphics.Color

class BrariviaColors(
    gray: Color,
    appGreen: Color,
    appRed: Color,
    appRedVariant: Color,
    appYellow: Color,
    appGrey: Color,
    appBlue: Color,
    appShadow: Color,
    appDimGrey: Color,
    appDarkGrey: Color
) {
    val gray: Color = gray

    val appGreen: Color = appGreen

    val appRed: Color = appRed

    val appRedVariant: Color = appRedVariant

    val appYellow: Color = appYellow

    val appGrey: Color = appGrey

    val appBlue: Color = appBlue

    val appShadow: Color = appShadow

    val appDimGrey: Color = appDimGrey

    val appDarkGrey: Color = appDarkGrey
}
