/*
 * Holds three composable lambdas, created once when the object is first accessed. They are an
 * empty text, a close icon with the localized close label as content description, and a back-label
 * text styled as button text.
 */
package com.brarivia.brarivia.ui.booking.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppColors
import app.theme.AppTheme

// Shared composable content of the review result screen.
object ReviewResultComposables {
    lateinit var lambda1: @Composable () -> Unit

    lateinit var lambda2: @Composable () -> Unit

    /**
     * The RowScope receiver lets this lambda be used directly as a button or Row content slot.
     */
    lateinit var lambda3: @Composable RowScope.() -> Unit

    /**
     * All three lateinit properties are assigned here, so they are set before any outside code can
     * read them.
     */
    init {
        lambda1 = {
            Text("")
        }
        lambda2 = {
            Icon(
                Icons.Filled.Close,
                stringResource(R.string.close),
                tint = AppColors.iconTint(),
            )
        }
        lambda3 = {
            val value = stringResource(R.string.webview_back)
            val appTheme = AppTheme
            Text(
                value,
                color = appTheme.colors.buttonText,
                style = appTheme.typography.button,
            )
        }
    }
}
