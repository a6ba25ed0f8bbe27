/*
 * Single source of dp constants for Compose layouts. Many members are synonyms that hold the same
 * value under the name a caller uses. Each is a separate constant, so changing one leaves its
 * twins unchanged. The functions at the end return the matching properties, so they always stay in
 * step with them.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing, padding, corner and size values in dp. The scale is 2, 4, 8, 12, 16, 24: "extra small"
 * is 4, "small" 8, "medium" 12, "large" 16 and "extra large" 24.
 */
object AppDimens {
    /**
     * Size scale: xs and extraSmall are both 4 dp, and medium and m are both 12 dp.
     */
    val xxxs: Dp = 2.dp
    val xs: Dp = 4.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 12.dp
    val m: Dp = 12.dp
    val large: Dp = 16.dp
    val xlarge: Dp = 24.dp

    /**
     * spacingSmall, smallSpacing, spacing and spacing8 are all 8 dp and must be edited together to
     * stay equal.
     */
    val spacingXSmall: Dp = 4.dp
    val spacingSmall: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val spacing: Dp = 8.dp
    val spacing8: Dp = 8.dp
    val spacingMedium: Dp = 12.dp
    val spaceM: Dp = 12.dp
    val spacingLarge: Dp = 16.dp
    val spacingStart: Dp = 16.dp
    val spacingBottom: Dp = 16.dp

    /**
     * paddingLarge, padding and defaultPadding are all 16 dp.
     */
    val paddingExtraSmall: Dp = 4.dp
    val paddingSmall: Dp = 8.dp
    val smallPadding: Dp = 8.dp
    val paddingMedium: Dp = 12.dp
    val paddingLarge: Dp = 16.dp
    val padding: Dp = 16.dp
    val defaultPadding: Dp = 16.dp

    /**
     * ReviewOrderChipGroup reads this through horizontalPadding(); at 16 dp it matches
     * screenPadding.
     */
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val screenPadding: Dp = 16.dp
    val sectionPadding: Dp = 16.dp
    val contentPadding: Dp = 12.dp
    val cardPadding: Dp = 12.dp
    val titlePadding: Dp = 8.dp
    /**
     * The only 24 dp padding in this group, wider than the 16 dp screen padding.
     */
    val titleHorizontalPadding: Dp = 24.dp
    val titleTopPadding: Dp = 16.dp
    val headerTextPadding: Dp = 8.dp
    val textPadding: Dp = 4.dp
    val imagePadding: Dp = 8.dp
    val iconPadding: Dp = 4.dp
    val dividerPadding: Dp = 8.dp
    val dividerTopPadding: Dp = 8.dp
    val handleTopPadding: Dp = 8.dp
    val newBadgeTopPadding: Dp = 8.dp
    val navigationButtonTopPadding: Dp = 16.dp

    /**
     * The only 24 dp spacing in this group; the other spacings are 4, 8, 12 or 16 dp.
     */
    val sectionSpacing: Dp = 24.dp
    val headerSpacing: Dp = 16.dp
    val topSpacing: Dp = 16.dp
    val contentTopSpacing: Dp = 12.dp
    val outerSpacing: Dp = 16.dp
    val endSpacing: Dp = 16.dp
    val bottomSpace: Dp = 16.dp
    val defaultSpacing: Dp = 8.dp
    val innerSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val dividerSpacing: Dp = 8.dp
    val verticalSpacing: Dp = 8.dp
    val horizontalSpacing: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val dotSpacing: Dp = 4.dp
    val reviewCountSpacing: Dp = 4.dp
    val spaceBeforeCount: Dp = 4.dp
    val spaceAfterCount: Dp = 4.dp

    /**
     * Cards round at 12 dp, buttons at 24 dp, and badges and default corners at 8 dp.
     */
    val cornerRadius: Dp = 8.dp
    val newBadgeCornerRadius: Dp = 8.dp
    val ecoBadgeCornerRadius: Dp = 8.dp
    val cardCornerRadius: Dp = 12.dp
    val buttonCornerRadius: Dp = 24.dp

    val iconSize: Dp = 24.dp
    val cardElevation: Dp = 2.dp

    // Some callers read these values as calls.
    fun xlarge(): Dp = xlarge
    fun spacingXSmall(): Dp = spacingXSmall
    fun spacingSmall(): Dp = spacingSmall
    fun spacing(): Dp = spacing
    fun spacingMedium(): Dp = spacingMedium
    fun spacingLarge(): Dp = spacingLarge
    fun spacingBottom(): Dp = spacingBottom
    fun paddingMedium(): Dp = paddingMedium
    fun paddingLarge(): Dp = paddingLarge
    fun horizontalPadding(): Dp = horizontalPadding
    fun verticalPadding(): Dp = verticalPadding
    fun screenPadding(): Dp = screenPadding
    fun cardPadding(): Dp = cardPadding
    fun titleTopPadding(): Dp = titleTopPadding
    fun imagePadding(): Dp = imagePadding
    fun dividerTopPadding(): Dp = dividerTopPadding
    fun sectionSpacing(): Dp = sectionSpacing
    fun headerSpacing(): Dp = headerSpacing
    fun outerSpacing(): Dp = outerSpacing
    fun defaultSpacing(): Dp = defaultSpacing
    fun innerSpacing(): Dp = innerSpacing
    fun contentSpacing(): Dp = contentSpacing
    fun itemSpacing(): Dp = itemSpacing
    fun textSpacing(): Dp = textSpacing
    fun cornerRadius(): Dp = cornerRadius
    fun cardElevation(): Dp = cardElevation
}
