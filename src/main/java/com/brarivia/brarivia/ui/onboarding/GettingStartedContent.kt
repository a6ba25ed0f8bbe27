/*
 * Shows the welcome screen: a welcome message of up to four lines above a lazy list of three image
 * rows built in GettingStartedLambdas.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppTheme as CustomTheme
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.onboarding.GettingStartedLambdas.layoutDirectionLambda
import com.brarivia.brarivia.ui.onboarding.GettingStartedLambdas.offersRowLambda
import com.brarivia.brarivia.ui.onboarding.GettingStartedLambdas.offersRowLastLambda

@Composable
fun GettingStartedContent() {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.onboarding_welcome_message),
            modifier = Modifier
                .padding(horizontal = AppDimens.xlarge(), vertical = AppDimens.xlarge()),
            maxLines = 4,
            style = CustomTheme.typography.bodyM
        )

        // weight(1f) gives the list whatever height the Column has left after the message. Center
        // arrangement places the rows in the middle of that space when they need less than all of
        // it.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = false) {},
            verticalArrangement = Arrangement.Center
        ) {
            // Item order sets the row order from top to bottom: offer1–4, then the right-to-left
            // row of offer5–8, then offer9–12.
            item(content = offersRowLambda)
            item(content = layoutDirectionLambda)
            item(
                content = offersRowLastLambda
            )
        }
    }
}
