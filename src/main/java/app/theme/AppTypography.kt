/*
 * Defines two Material Typography sets for Compose. typography uses the dark colour constants and
 * typographyAlt the light ones, and their sizes, weights and fonts otherwise match. Both go
 * through createTypography, which lays each partial TextStyle over the stock Material style for
 * that slot, so anything left unset keeps the Material default.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.brarivia.brarivia.R

/**
 * Only one font file is registered, under FontWeight.Bold, so every style using this family
 * renders with that file whether it asks for Bold or ExtraBold.
 */
private val fontFamily = FontFamily(
    Font(R.font.gilroy_semibold, FontWeight.Bold)
)

/**
 * The headings use the custom family, while subtitle, body and caption set only a colour and keep
 * the Material size and font. Overline spacing is relative: 0.1.em at 11.sp gives about 1.1sp
 * between letters.
 */
val typography = createTypography(
    h1 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark,
        lineHeight = 40.sp
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark,
        fontSize = 20.sp
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark,
        fontSize = 18.sp,
        lineHeight = 28.sp
    ),
    subtitle1 = TextStyle(
        color = ColorPrimaryDark,
    ),
    subtitle2 = TextStyle(
        color = ColorSecondaryDark,
    ),
    body1 = TextStyle(
        color = ColorPrimaryDark,
    ),
    body2 = TextStyle(
        color = ColorSecondaryDark,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        color = ColorPrimaryDark
    ),
    caption = TextStyle(
        color = ColorPrimaryDark
    ),
    overline = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily.Default,
        color = ColorSecondaryDark,
        letterSpacing = 0.1.em
    )
)

/**
 * This set mirrors typography slot for slot with light colours, so a change to one needs the same
 * change in the other to keep the two themes alike.
 */
val typographyAlt = createTypography(
    h1 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight,
        lineHeight = 40.sp
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight,
        fontSize = 20.sp
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight,
        fontSize = 18.sp,
        lineHeight = 28.sp
    ),
    subtitle1 = TextStyle(
        color = ColorPrimaryLight,
    ),
    subtitle2 = TextStyle(
        color = ColorSecondaryLight,
    ),
    body1 = TextStyle(
        color = ColorPrimaryLight,
    ),
    body2 = TextStyle(
        color = ColorSecondaryLight,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        color = ColorPrimaryLight
    ),
    caption = TextStyle(
        color = ColorPrimaryLight
    ),
    overline = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily.Default,
        color = ColorSecondaryLight,
        letterSpacing = 0.1.em
    )
)

/**
 * TextStyle.merge keeps the receiver's values and lets each specified value in the argument win.
 * For h5, the fontSize of 20.sp and the ExtraBold weight replace the defaults, while line height
 * and letter spacing stay as Material set them.
 */
fun createTypography(
    h1: TextStyle,
    h2: TextStyle,
    h3: TextStyle,
    h4: TextStyle,
    h5: TextStyle,
    h6: TextStyle,
    subtitle1: TextStyle,
    subtitle2: TextStyle,
    body1: TextStyle,
    body2: TextStyle,
    button: TextStyle,
    caption: TextStyle,
    overline: TextStyle,
): Typography {
    // One default Typography serves as the base for all thirteen slots.
    val defaults = Typography()
    // Passing the partial styles straight to Typography would drop the Material sizes for slots
    // such as body1, which set only a colour; merging keeps those sizes.
    return Typography(
        h1 = defaults.h1.merge(h1),
        h2 = defaults.h2.merge(h2),
        h3 = defaults.h3.merge(h3),
        h4 = defaults.h4.merge(h4),
        h5 = defaults.h5.merge(h5),
        h6 = defaults.h6.merge(h6),
        subtitle1 = defaults.subtitle1.merge(subtitle1),
        subtitle2 = defaults.subtitle2.merge(subtitle2),
        body1 = defaults.body1.merge(body1),
        body2 = defaults.body2.merge(body2),
        button = defaults.button.merge(button),
        caption = defaults.caption.merge(caption),
        overline = defaults.overline.merge(overline),
    )
}
