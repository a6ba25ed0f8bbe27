/*
 * Returns a copy of a color with its alpha replaced outright.
 */
package com.brarivia.designsystem.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Color.withAlpha(alpha: Float): Color = copy(alpha = alpha)
