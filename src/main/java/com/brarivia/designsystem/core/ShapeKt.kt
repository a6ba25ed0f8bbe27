/*
 * Defines the app's Material shape set and two rounded shapes for drawers and sheets.
 */
package com.brarivia.designsystem.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * The small corners (24 dp) are rounder than medium (8 dp) or large (12 dp).
 */
val shapes = Shapes(
    small = RoundedCornerShape(24.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(12.dp)
)

/**
 * Rounds only the top-end corner by 16 dp.
 */
val drawerShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 16.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)

/**
 * Rounds both top corners by 16 dp and keeps the bottom edge square.
 */
val sheetShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
