/*
 * Stacks an optional title, message and rounded button in a column, and draws each one only when
 * its text is non-null, so callers can leave out any of them. Clicking the button calls
 * onClickButton. A preview at the end renders all three inside the project theme.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.brarivia.designsystem.core.Dimens
import com.brarivia.designsystem.core.BrariviaMaterialTheme

@Composable
fun BrariviaRoundedButtonWidget(
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onClickButton: () -> Unit
) {
    // Start is only the column default, because each child sets CenterHorizontally, so every piece
    // shown is centered.
    Column(horizontalAlignment = Alignment.Start) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Dimens.paddingLarge)
                    .padding(top = Dimens.paddingMedium),
                style = MaterialTheme.typography.h6
            )
        }
        // The message is inset more than the title and sets TextAlign.Center, so its wrapped lines
        // are centered too.
        message?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Dimens.paddingExtraLarge)
                    .padding(top = Dimens.paddingSmall),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
        // onClickButton must still be passed when buttonText is null; no button is then drawn and
        // the lambda is never called.
        buttonText?.let {
            Button(
                onClick = onClickButton,
                modifier = Modifier
                    .padding(horizontal = Dimens.paddingExtraLarge, vertical = Dimens.paddingMedium)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(Dimens.cardRoundedCornerSizeRound)
            ) {
                // onPrimary matches the primary background that a Material Button uses by default.
                Text(
                    it,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}

@DevicePreviews
@Composable
fun BrariviaEmptyStateWidgetPreview() {
    BrariviaMaterialTheme {
        // All three strings are passed, so every branch renders, and the click lambda does
        // nothing.
        BrariviaRoundedButtonWidget(
            "Example Bewertung", "Möchten du eine Example Bewertung abgeben?", "Jetzt bewerten"
        ) {}
    }
}
