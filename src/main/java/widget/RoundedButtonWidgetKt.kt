/*
 * Shows a centred column with up to three optional parts: a title, a secondary line and a rounded
 * button. Each String parameter controls one part, and a null value leaves that part out. The
 * tertiary text is also the button's label, so onClickButton can only fire when tertiaryText is
 * non-null. Styles, colours and spacing come from AppTheme and AppDimens.
 */
package widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import app.theme.AppDimens
import app.theme.AppTheme

@Suppress("ComposeUnstableCollections")
@Composable
fun RoundedButtonWidget(
    text: String? = null,
    secondaryText: String? = null,
    tertiaryText: String? = null,
    onClickButton: () -> Unit,
) {
    Column {
        text?.let {
            // The title is centred by column alignment, not by textAlign, and gets the title
            // horizontal padding plus a small gap on top.
            Text(
                text = it,
                style = AppTheme.typography.titleS0,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = AppDimens.titleHorizontalPadding)
                    .padding(top = AppDimens.xs),
            )
        }
        secondaryText?.let {
            // textAlign also centres each wrapped line, so a secondary text that breaks over
            // several lines stays centred.
            Text(
                text = it,
                style = AppTheme.typography.bodyMSimplifiedMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = AppDimens.m)
                    .padding(top = AppDimens.xxxs),
            )
        }
        tertiaryText?.let {
            // The m horizontal and xs vertical padding is applied before align, so it surrounds
            // the centred button.
            Button(
                onClick = onClickButton,
                modifier =
                    Modifier
                        .padding(horizontal = AppDimens.m, vertical = AppDimens.xs)
                        .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
            ) {
                Text(
                    text = it,
                    style = AppTheme.typography.labelS,
                    color = AppTheme.colorSystem.textSecondary,
                )
            }
        }
    }
}
