/*
 * Renders one text review as a flat, bordered card: a header with the reviewer avatar and two flow
 * rows for guest and rating content, then an optional title, general, positive and negative
 * sections, and a translation row for foreign reviews. Every text section reads the same flag,
 * originalComment. When it is true, the card shows commentV2; otherwise it shows
 * commentV2Translated, falling back to commentV2 field by field. Translation state comes only from
 * the review passed in, and the translate link hands that review and onTranslate to
 * ReviewClickAction. Card taps go to onClick, and every expand toggle goes to showMore.
 */
package reviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.ReviewFilter.isForeignReview
import app.extensions.currentLocale
import app.review.ReviewListItem
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.brarivia.brarivia.R
import widget.ExpandableText

/**
 * A null onClick still leaves the card clickable, with its click semantics and indication, but the
 * tap then does nothing.
 */
@Composable
fun ReviewItemCardComponent(
    review: ReviewListItem.Text,
    onClick: (() -> Unit)?,
    showMore:()->Unit,
    onTranslate: (ReviewListItem.Text)-> Unit,
    modifier: Modifier = Modifier
) {
    // The color comes from the system dark-theme setting, not from AppTheme, and only the rating
    // content receives it.
    val textColor =
        if (isSystemInDarkTheme()) AppColors.cardTextDark else AppColors.cardTextLight
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) {
                {
                    // The ?.invoke() call turns a null onClick into a no-op, and the enclosing
                    // remember(onClick) keeps this lambda the same instance until onClick itself
                    // changes.
                    onClick?.invoke()
                }
            }),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        border = BorderStroke(1.dp, color = AppColors.cardBorder.copy(alpha = 0.5f)),
        elevation = 0.dp,
    ) {
        Column(modifier.padding(AppDimens.padding)) {
            Row(
                modifier = modifier.padding(bottom = AppDimens.smallPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is built from the reviewer's name alone.
                ReviewerAvatar(review.name)
                Column(modifier = modifier.padding(horizontal = AppDimens.smallPadding)) {
                    // VerifiedGuestContent and RatingContent each return composable content that
                    // is invoked at once with (). FlowRow wraps that content onto further lines
                    // when it is wider than the column.
                    FlowRow(
                        mainAxisAlignment = MainAxisAlignment.Center,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center,
                        content = { VerifiedGuestContent(review)() }
                    )
                    FlowRow(
                        mainAxisAlignment = MainAxisAlignment.Center,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center,
                        content = { RatingContent(review, textColor)() }
                    )
                }
            }

            // The title shows only when the original title is non-null, but the text comes from
            // commentV2Translated when originalComment is not true; a null translated title
            // falls back to the original title.
            review.commentV2?.title?.let { title ->
                Text(
                    text = if (review.originalComment == true)  title.toString() else (review.commentV2Translated?.title ?: title).toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding),
                    style = AppTheme.typography.title,
                    fontWeight = FontWeight.Normal
                )
            }

            // Whether a section appears depends only on commentV2. For example, with
            // originalComment false, commentV2.general "Great" and a null translated general, the
            // section appears and shows "Great". A null originalComment counts as not true, so it
            // takes the translated path.
            if (review.commentV2?.general?.isNotEmpty() == true) {
                // Text collapses after seven lines. The toggle labels are read through the
                // context, and one showMore callback is shared by all three expandable sections.
                ExpandableText(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.horizontalPadding),
                    style = AppTheme.typography.body,
                    text = if (review.originalComment == true)   review.commentV2?.general.toString() else (review.commentV2Translated?.general ?: review.commentV2?.general).toString(),
                    maxLines = 7,
                    showMoreText = LocalContext.current.getString(R.string.show_more),
                    showLessText = LocalContext.current.getString(R.string.show_less),
                    onClick = showMore
                )
            }

            // The positive section shows the same text choice as the general section, adds a
            // leading icon, and is followed by a gap.
            if (review.commentV2?.positive?.isNotEmpty() == true) {
                Row {
                    // Size is applied before padding, so the start padding is taken out of the
                    // 24dp box rather than added to it.
                    Icon(
                        imageVector = Icons.Default.ThumbUp,
                        contentDescription = stringResource(R.string.positive),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = AppDimens.horizontalPadding)
                    )
                    ExpandableText(
                        modifier = Modifier
                            .padding(horizontal = AppDimens.smallPadding),
                        style = AppTheme.typography.body,
                        text = if (review.originalComment == true)  review.commentV2?.positive.toString() else (review.commentV2Translated?.positive ?: review.commentV2?.positive).toString(),
                        maxLines = 7,
                        showMoreText = LocalContext.current.getString(R.string.show_more),
                        showLessText = LocalContext.current.getString(R.string.show_less),
                        onClick = showMore
                    )
                }
                // A Spacer with only padding measures to twice smallPadding on each axis, which
                // gives the vertical gap below the section.
                Spacer(modifier = Modifier.padding(AppDimens.smallPadding))
            }

            // The negative section mirrors the positive one, with a thumbs-down icon.
            if (review.commentV2?.negative?.isNotEmpty() == true) {
                Row {
                    Icon(
                        imageVector = Icons.Default.ThumbDown,
                        contentDescription = stringResource(R.string.positive),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = AppDimens.horizontalPadding)
                    )
                    // A null translated negative text falls back to the original negative text,
                    // just as the other sections do.
                    ExpandableText(
                        modifier = Modifier
                            .padding(horizontal = AppDimens.smallPadding),
                        style = AppTheme.typography.body,
                        text = if(review.originalComment == true) review.commentV2?.negative.toString() else (review.commentV2Translated?.negative ?: review.commentV2?.negative).toString(),
                        maxLines = 7,
                        showMoreText = LocalContext.current.getString(R.string.show_more),
                        showLessText = LocalContext.current.getString(R.string.show_less),
                        onClick = showMore
                    )
                }
                Spacer(modifier = Modifier.padding(AppDimens.smallPadding))
            }

            // Offer translation when the review is not in the device language
            if (isForeignReview(review, LocalContext.current.currentLocale().language)) {
                // This row holds the translate toggle on the left and the translation attribution
                // on the right.
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label reads "translate" only when originalComment is true. Both false
                    // and null show the "show original" label, matching the translated text chosen
                    // above.
                    Text(
                        text = if (review.originalComment == true) stringResource(R.string.translate_this_review) else stringResource(
                            R.string.show_original
                        ),
                        modifier = Modifier
                            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding)
                            .clickable(onClick = ReviewClickAction(onTranslate, review)),
                        style = AppTheme.typography.title,
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.Underline
                    )

                    // The weighted spacer takes up all leftover width, which pushes the
                    // attribution text and logo to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // The explicit 14sp size overrides the font size from the title style for this
                    // attribution text.
                    Text(
                        text = stringResource(R.string.translated_by),
                        modifier = Modifier
                            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding),
                        style = AppTheme.typography.title,
                        fontSize = 14.sp
                    )
                    // The logo has a fixed 56 by 24 dp size, is marked decorative with a null
                    // content description, and is tinted with the theme's icon tint.
                    Icon(
                        painterResource(R.drawable.ic_deepl_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp, 24.dp),
                        tint = AppTheme.colors.iconTint
                    )
                }
            }
        }
    }
}
