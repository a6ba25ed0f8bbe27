/*
 * Shows a full-screen, centred connection-failure message: a headline from
 * connection_failed_headline above a body line from connection_failed_message. Both are centred
 * and inset horizontally by paddingExtraLarge. The text comes from string resources, so the screen
 * takes no parameters and shows the same message wherever it is used.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brarivia.designsystem.R
import com.brarivia.designsystem.core.Dimens
import com.brarivia.designsystem.core.BrariviaMaterialTheme

@Composable
fun BrariviaErrorScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The style argument passes headlineSmall explicitly. Each text also gets paddingSmall
        // above it, which separates the two lines.
        BrariviaMediumTitleText(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(horizontal = Dimens.paddingExtraLarge)
                .padding(top = Dimens.paddingSmall),
            style = MaterialTheme.typography.headlineSmall,
            text = stringResource(id = R.string.connection_failed_headline),
            textAlign = TextAlign.Center,
        )
        BrariviaMediumBodyText(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(horizontal = Dimens.paddingExtraLarge)
                .padding(top = Dimens.paddingSmall),
            style = MaterialTheme.typography.bodyMedium,
            text = stringResource(id = R.string.connection_failed_message),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun BrariviaErrorScreenPreview() {
    // The screen is wrapped in BrariviaMaterialTheme so that its MaterialTheme lookups resolve
    // against that theme in the preview.
    BrariviaMaterialTheme {
        BrariviaErrorScreen()
    }
}
