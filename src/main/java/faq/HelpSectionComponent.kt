/*
 * Renders a help section with a heading, a description, one of two action variants chosen by
 * isExpressBookable, and a faint divider underneath. HelpSectionComponent puts the item and the
 * divider in a Column. HelpSectionItem places its heading and caption straight into that Column
 * and then delegates to the express or non-express variant. The express variant shows the ID with
 * a copy button and a navigation button, while the non-express variant shows one clickable row. No
 * state is held: everything comes from parameters and string or drawable resources, and both
 * variants report taps through the same onClick.
 */
package faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import app.extensions.border
import widget.NavigationButtonComponent
import com.brarivia.brarivia.R

/**
 * providerName is used only in the non-express-bookable variant; brariviaID and onCopy only in the
 * express-bookable one.
 */
@Composable
fun HelpSectionComponent(
    brariviaID: String,
    isExpressBookable: Boolean,
    providerName: String? = null,
    onCopy: (String) -> Unit,
    onClick: () -> Unit
) {
    // wrapContentHeight lets the section size itself to whichever variant is chosen, so the two
    // variants can differ in height.
    Column(modifier = Modifier.wrapContentHeight()) {
        HelpSectionItem(isExpressBookable, brariviaID, onClick, providerName, onCopy)
        // The divider sits below the whole item, separated by dividerSpacing, and is drawn 1dp
        // tall at 30% opacity.
        Divider(
            modifier = Modifier
                .padding(top = AppDimens.dividerSpacing)
                .height(1.dp)
                .alpha(0.3f)
                .border(AppColors.border)
        )
    }
}

/**
 * This has no container of its own, so its Texts and the chosen variant are laid out vertically by
 * the caller's Column.
 */
@Composable
private fun HelpSectionItem(
    isExpressBookable: Boolean,
    brariviaID: String,
    onClick: () -> Unit,
    providerName: String?,
    onCopy: (String) -> Unit,
) {
    Text(
        text = stringResource(id = R.string.details_help_heading),
        style = AppTheme.typography.title,
        modifier = Modifier.fillMaxWidth()
    )
    // The express description is resolved on every composition, while the non-express one is read
    // only inside its branch.
    val expressBookableDescription = stringResource(id = R.string.customer_service_eb_description)
    Text(
        text = if (isExpressBookable) {
            expressBookableDescription
        } else {
            stringResource(id = R.string.customer_service_non_eb_description)
        },
        style = AppTheme.typography.caption,
        modifier = Modifier.wrapContentWidth().padding(vertical = AppDimens.contentPadding)
    )
    // Only one variant is composed, so providerName is ignored when isExpressBookable is true, and
    // brariviaID and onCopy are ignored when it is false.
    if (isExpressBookable) {
        ExpressBookableHelpSectionItem(brariviaID, onClick, onCopy)
    } else {
        NonExpressBookableHelpSectionItem(providerName, onClick)
    }
}

@Composable
private fun NonExpressBookableHelpSectionItem(
    providerName: String?,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.wrapContentHeight()) {
        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
        // The whole full-width row is the tap target, so a tap anywhere on it, including the
        // arrow, calls onClick. SpaceBetween pushes the arrow to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 40dp box draws the rounded background, and the image fills the same 40dp but
                // is inset by iconPadding, so the tinted link drawable sits inside the coloured
                // square.
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .background(AppTheme.colors.iconBackground, RoundedCornerShape(AppDimens.cornerRadius))
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_link),
                        contentDescription = null,
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(AppDimens.iconPadding),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(AppTheme.colors.primary)
                    )
                }
                Column(modifier = Modifier.padding(horizontal = AppDimens.iconPadding)) {
                    Text(
                        text = stringResource(id = R.string.get_more_information),
                        style = AppTheme.typography.body,
                        fontSize = 18.sp,
                        modifier = Modifier.wrapContentWidth()
                    )

                    // A null providerName drops the second line entirely, leaving only the heading
                    // text beside the icon. Any non-null value, even an empty one, is formatted
                    // into the visit_provider string.
                    providerName?.let {
                        Text(
                            text = stringResource(id = R.string.visit_provider, it),
                            style = AppTheme.typography.caption,
                            modifier = Modifier.wrapContentWidth().padding(top = AppDimens.textSpacing)
                        )
                    }
                }
            }

            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier
                    .padding(vertical = AppDimens.contentPadding)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.icon
            )
        }
    }
}

@Composable
private fun ExpressBookableHelpSectionItem(
    brariviaID: String,
    onClick: () -> Unit,
    onCopy: (String) -> Unit,
) {
    // The box tints the ID row with the border colour at 20% opacity and 8dp corners, separating
    // it from the caption above.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppDimens.contentPadding)
            .background(AppColors.border.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Label only; the id itself is shown by the next Text
            Text(
                text = stringResource(id = R.string.brarivia_id, ""),
                style = AppTheme.typography.body,
                modifier = Modifier.wrapContentWidth().padding(start = AppDimens.itemSpacing)
            )
            Text(
                text = brariviaID,
                style = AppTheme.typography.body,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.wrapContentWidth()
            )
            // The weighted spacer takes all remaining width in the row, pushing the copy button to
            // the end however long the ID is.
            Spacer(modifier = Modifier.weight(1f))
            // The button hands the same brariviaID that is displayed to onCopy, and the copying
            // itself is left to the caller.
            IconButton(
                onClick = { onCopy(brariviaID) },
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_copy), contentDescription = null)
            }
        }
    }
    // The navigation button sits outside the tinted box, below it, and reuses onClick, so both
    // variants lead to the same callback.
    NavigationButtonComponent(
        modifier = Modifier.padding(top = AppDimens.itemSpacing),
        text = stringResource(R.string.details_FAQ_CTA),
        onClick = onClick
    )
}
