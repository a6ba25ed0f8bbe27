/*
 * Provides two ready-made composable lambdas that draw a "next" icon, tinted with the theme's icon
 * color and described by the localized next string; they differ only in the glyph.
 */
package ui.details.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppTheme

/**
 * Shared composable lambdas for the image carousel's "next" icons.
 */
internal object ImageCarouselComposableSingletons {
    /**
     * Built once with the object, so every caller shares this one lambda instance.
     */
    val nextArrowIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowForward,
            contentDescription = stringResource(R.string.next),
            tint = AppTheme.colors.icon,
        )
    }

    /**
     * Chevron variant of the arrow above.
     */
    val nextChevronIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.next),
            tint = AppTheme.colors.icon,
        )
    }
}
