package com.brarivia.designsystem.core

import androidx.compose.runtime.Composable
import com.brarivia.designsystem.core.Color

@Composable
fun Color.withAlpha(alpha: Float): Color = copy(alpha = alpha)
