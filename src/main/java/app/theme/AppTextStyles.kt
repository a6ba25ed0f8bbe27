/*
 * Wraps a Material Typography under the app's style names. Most members point straight at a
 * Material style; a few are copies with a changed size, line height or weight. AppTheme builds one
 * instance per typography set and remembers it.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles read through AppTheme.typography. All are derived from one Material typography set
 * (typography or typographyAlt), so they carry that set's text colours.
 */
@Immutable
class AppTextStyles(typography: Typography) {
    val h1 = typography.h1
    val h5 = typography.h5
    val h6 = typography.h6
    val subtitle1 = typography.subtitle1
    val subtitle2 = typography.subtitle2
    val body1 = typography.body1
    val body2 = typography.body2
    val button = typography.button
    val caption = typography.caption

    val heading = typography.h5
    val titleLarge = typography.h5
    val sectionTitle = typography.h6
    val title = typography.h6
    /**
     * copy keeps h6's font and colour and replaces only the size and line height.
     */
    val titleMedium = typography.h6.copy(fontSize = 16.sp, lineHeight = 24.sp)
    val titleS0 = typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
    val subtitle = typography.subtitle1

    val bodyLarge = typography.body1
    /**
     * body is fixed at 14 sp on a 20 sp line. bodyMedium, bodyM and the two bold variants derive
     * from it, so editing body changes all five.
     */
    val body = typography.body1.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val bodyMedium = body
    val bodyM = body
    val bodyMSimplifiedMedium = body.copy(fontWeight = FontWeight.Medium)
    val boldTextM = body.copy(fontWeight = FontWeight.Bold)
    val bodySmall = typography.caption
    val regularTextS = typography.caption

    val label = typography.caption.copy(fontWeight = FontWeight.Medium)
    val labelS = typography.caption.copy(fontSize = 11.sp, fontWeight = FontWeight.Medium)
}
