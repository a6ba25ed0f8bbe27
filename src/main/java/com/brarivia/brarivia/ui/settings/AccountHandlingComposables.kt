/*
 * Holds ready-made composable lambdas for the account settings UI: a label, a back-arrow icon and
 * a deletion warning text. Each is a val on an object, so every caller reuses one lambda instance
 * and can pass it straight into a composable slot.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppTheme

internal object AccountHandlingComposables {
    val AccountLabel =
        @Composable {
            Text(
                text = stringResource(R.string.account),
            )
        }

    val BackIcon =
        @Composable {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
            )
        }

    /**
     * Unlike the label, this text sets its style from AppTheme's body2 typography, so it follows
     * the app theme rather than the surrounding default text style.
     */
    val DeleteAlert =
        @Composable {
            Text(
                text = stringResource(R.string.delete_account_alert),
                style = AppTheme.typography.body2,
            )
        }
}
