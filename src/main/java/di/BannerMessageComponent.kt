/*
 * Renders a vertical stack of banner cards, one per entry in the given list, each with an image, a
 * title, a subtitle, a close button and, when the message has a link, an action row. The public
 * composable picks the subtitle color once from the system dark-theme setting and passes it, along
 * with both callbacks, to the private item composable for each message. Tapping a card or its
 * close button hands that card's message back through onClick or onDismiss. The list itself is
 * never changed here, so a dismissed banner disappears only when the caller recomposes with a new
 * list.
 */
package di

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.BannerMessage
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import widget.PropertyImage

@Composable
fun BannerMessageComponent(
    modifier: Modifier = Modifier,
    bannerMessages: List<BannerMessage>,
    onClick: (BannerMessage) -> Unit,
    onDismiss: (BannerMessage) -> Unit,
) {
    // Computed once per composition and shared by every item; BannerItem uses it only as the
    // subtitle text color.
    val backgroundColor =
        if (isSystemInDarkTheme()) AppColors.bannerTextDarkTheme() else AppColors.bannerTextLightTheme()

    BoxWithConstraints {
        Column {
            // Cards appear in list order, one per message; an empty list yields an empty Column
            // and nothing visible.
            bannerMessages.forEach { message ->
                BannerItem(modifier, onClick, message, onDismiss, backgroundColor)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BannerItem(
    modifier: Modifier,
    onClick: (BannerMessage) -> Unit,
    message: BannerMessage,
    onDismiss: (BannerMessage) -> Unit,
    backgroundColor: Color,
) {
    val typography = AppTheme.typography
    // In Material, a clickable Card requires the ExperimentalMaterialApi opt-in above, and the
    // whole card surface reports this message to onClick. Outer spacing on top and the sides, with
    // inner spacing below, sets the gap between stacked cards: the outer top of one plus the inner
    // bottom of the previous.
    Card(
        onClick = { onClick(message) },
        modifier =
            modifier
                .padding(bottom = AppDimens.innerSpacing())
                .padding(top = AppDimens.outerSpacing())
                .padding(end = AppDimens.outerSpacing())
                .padding(start = AppDimens.outerSpacing())
                .wrapContentHeight(),
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        elevation = AppDimens.defaultSpacing(),
    ) {
        Row(
            modifier =
                modifier
                    .padding(vertical = AppDimens.innerSpacing())
                    .padding(start = AppDimens.innerSpacing())
                    .padding(end = AppDimens.contentSpacing())
                    .fillMaxWidth(),
        ) {
            // A null image URL becomes an empty string, and the image slot is always 64 by 64 dp,
            // so text layout stays the same whether or not an image loads.
            PropertyImage(
                modifier =
                    modifier
                        .padding(start = AppDimens.defaultSpacing(), end = AppDimens.innerSpacing())
                        .padding(vertical = AppDimens.contentSpacing()),
                url = message.image ?: "",
                width = 64.dp,
                height = 64.dp,
            )
            Column(
                modifier = modifier.wrapContentHeight(),
            ) {
                Row(
                    modifier =
                        modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(end = AppDimens.defaultSpacing()),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both children of this row are weighted, so the width splits 9 to 1 between
                    // title and close button: a 300 dp row gives 270 dp and 30 dp, and the
                    // button's size modifier sits inside that share. A null title falls back to a
                    // string resource and is cut to two lines.
                    Text(
                        modifier =
                            modifier
                                .weight(9f)
                                .padding(vertical = AppDimens.defaultSpacing()),
                        text =
                            message.title
                                ?: stringResource(id = R.string.home_banner_helpukraine_title),
                        maxLines = 2,
                        style = typography.h6,
                    )
                    // Close button
                    IconButton(
                        onClick = { onDismiss(message) },
                        modifier =
                            modifier
                                .padding(top = 4.dp)
                                .size(24.dp)
                                .weight(1f),
                    ) {
                        Icon(
                            Icons.Outlined.Close, contentDescription = stringResource(R.string.close),
                            tint = AppColors.iconTint(),
                        )
                    }
                }
                // Only this text uses the theme-dependent color; a null subtitle falls back to a
                // string resource.
                Text(
                    text =
                        message.subtitle
                            ?: stringResource(id = R.string.home_banner_helpukraine_text),
                    color = backgroundColor,
                    style = typography.subtitle1
                )
                // The action row appears only when url is neither null nor empty; the url itself
                // is not opened here, so any navigation goes through the card's onClick. A null
                // actionTitle falls back to a string resource.
                if (!message.url.isNullOrEmpty()) {
                    Row(
                        modifier =
                            Modifier.padding(
                                top = AppDimens.contentSpacing(),
                                end = AppDimens.defaultSpacing(),
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = message.actionTitle ?: stringResource(id = R.string.get_more_information),
                            style = AppTheme.typography.subtitle1,
                        )
                        // The arrow is tinted with the theme accent rather than the close icon's
                        // tint.
                        Icon(Icons.Default.ArrowForward,
                            contentDescription = "",
                            tint = AppTheme.colors.accent)
                    }
                }
            }
        }
    }
}
