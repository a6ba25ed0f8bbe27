/*
 * Loads five weights of the Inter font from resources and groups them into one family.
 */
package com.brarivia.designsystem.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.brarivia.designsystem.R

/**
 * Each Font pairs a resource file with the FontWeight it is declared for.
 */
val lightFont = Font(R.font.inter_light, FontWeight.Light)
val regularFont = Font(R.font.inter_regular, FontWeight.Normal)
val mediumFont = Font(R.font.inter_medium, FontWeight.Medium)
val semiBoldFont = Font(R.font.inter_semibold, FontWeight.SemiBold)
val boldFont = Font(R.font.inter_bold, FontWeight.Bold)

/**
 * Compose chooses the file in this family whose declared weight matches the requested FontWeight.
 */
val fontFamily = FontFamily(lightFont, regularFont, mediumFont, semiBoldFont, boldFont)
