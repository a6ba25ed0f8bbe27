/*
 * Builds a cancellation-policy sheet in Compose. It stacks a drag handle, a close bar, a title,
 * summary statements drawn from the policy data, an optional cancel button, and a scrolling
 * timeline of fee entries. CancellationPolicyV2Component chooses the summary wording and hands the
 * fee list and extra HTML text to CancellationPolicyDetails. That list reports through
 * onDragActionListener whether the enclosing sheet may take drag gestures.
 * BaseCancellationPolicyRow lays out a timeline row from a Donut marker, a VerticalIndicator line
 * and two text blocks, and HtmlView hosts a platform TextView for the HTML footer.
 */
package app.booking.cancellation

import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ButtonContainerColor
import booking.presentation.CancellationFeeColor
import booking.presentation.CancellationFeePresentationItem
import booking.presentation.CancellationPolicyV2PresentationItem
import com.brarivia.brarivia.R

/**
 * Entry point for the sheet content. The cancel button needs three things at once: a booked offer,
 * a non-null onCancelClick and showCancelButton set to true. Without any one of them no button is
 * drawn, and the callback is never reached.
 */
@Composable
fun CancellationPolicyV2Component(
    onDismiss: () -> Unit,
    cancellationPolicy: CancellationPolicyV2PresentationItem,
    onDragActionListener: (dragEnabled: Boolean) -> Unit,
    onCancelClick: (() -> Unit)?,
    showCancelButton: Boolean,
) {
    // Children are laid out top to bottom in call order. The fee timeline comes last, so it takes
    // whatever height remains below the statements and button.
    Column {
        //region Handler
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppDimens.topSpacing)
                .height(4.dp)
                .width(32.dp)
                .background(color = AppTheme.colors.handleBackground, shape = RoundedCornerShape(16.dp)),
        )
        // endregion
        // region Top Title and Close Bar
        TopAppBar(
            title = {},
            modifier = Modifier
                .height(48.dp)
                .background(color = Color.White, shape = RoundedCornerShape(16.dp)),
            navigationIcon = {
                IconButton(
                    onClick = onDismiss,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
            },
            backgroundColor = Color.White,
            elevation = 0.dp
        )
        //endregion

        Text(
            text = stringResource(R.string.cancellation_policy),
            modifier = Modifier.padding(AppDimens.contentSpacing),
            style = AppTheme.typography.title
        )

        // Grey fees are dropped before the summary text is chosen. For fees [GREY "Free", RED
        // "50%", RED "100%"], cancellationFee holds the two red entries and the statement uses
        // "50%".
        val cancellationFee =
            cancellationPolicy.cancellationFees.filter { it.color != CancellationFeeColor.GREY }

        // Stays empty when the list is empty or every fee is grey. The fee statement is then
        // formatted with an empty string in that slot.
        var cancellationFeeText = ""
        if (cancellationFee.isNotEmpty()) {
            cancellationFeeText = cancellationFee.first().description
        }

        // Only one of the two statements is shown. The free-cancellation wording takes just the
        // date. The fee wording takes the first non-grey description and the date, and also adds
        // 4dp vertical padding.
        if (cancellationPolicy.isFreeCancellationAvailable) {
            // Medium content alpha is provided here, so Material Text inside is dimmed when its
            // style leaves the colour unset.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                val textFree =
                    stringResource(
                        R.string.CANCELLATION_POLICY_FREE_CANCELLATION_STATEMENT,
                        cancellationPolicy.cancellationFeeDate
                    )
                Text(
                    text = textFree,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.typography.body
                )
            }
        } else {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                val textFee =
                    stringResource(
                        R.string.CANCELLATION_POLICY_CANCELLATION_FEE_STATEMENT,
                        cancellationFeeText,
                        cancellationPolicy.cancellationFeeDate
                    )
                Text(
                    text = textFee,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    style = AppTheme.typography.body
                )
            }
        }

        // The safe call makes both null and "" skip the processing-fee line. Only a non-empty
        // string reaches the format arguments.
        if (cancellationPolicy.processingFeeText?.isNotEmpty() == true) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                val textProcessingFee =
                    stringResource(
                        R.string.CANCELLATION_POLICY_PROCESSING_FEE_STATEMENT,
                        cancellationPolicy.processingFeeText
                    )
                Text(
                    text = textProcessingFee,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    style = AppTheme.typography.body
                )
            }
        }

        // A non-null check on onCancelClick inside the condition lets Kotlin smart-cast it for the
        // Button's onClick parameter.
        if (cancellationPolicy.offerBooked && onCancelClick != null && showCancelButton) {
            Button(
                onClick = onCancelClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.contentSpacing),
                colors = ButtonDefaults.buttonColors(containerColor = ButtonContainerColor),
                content = {
                    Text(
                        text = stringResource(R.string.CANCELLATIONITEM_OPTIONS_CANCEL)
                    )
                },
            )
        }

        // Receives the full fee list, grey entries included, unlike the summary text above, which
        // filters them out.
        CancellationPolicyDetails(
            cancellationPolicy.cancellationFees,
            cancellationPolicy.offerBooked,
            cancellationPolicy.additionalInfo,
            onDragActionListener
        )
    }
}

/**
 * Scrollable timeline of fee entries, with the optional HTML text as the final item. It tells the
 * host through onDragActionListener whether the list sits at its top.
 */
@Composable
fun CancellationPolicyDetails(
    items: List<CancellationFeePresentationItem>,
    offerBooked: Boolean,
    additionalInfo: String?,
    onDragActionListener: (dragEnabled: Boolean) -> Unit,
) {
    val context = LocalContext.current

    // The list state survives recomposition. firstVisibleItemIndex is read during composition, so
    // changes to it recompose this function and the drag callback below runs again.
    val lazyListState = rememberLazyListState()

    // Only the index is compared, not the scroll offset. A list scrolled part-way into its first
    // item still reports true. The callback fires on every recomposition, so hosts receive
    // repeated identical values.
    if (lazyListState.firstVisibleItemIndex == 0) { // can't scroll up => enable scrolling of parent
        onDragActionListener.invoke(true)
    } else {  // disable scrolling of parent
        onDragActionListener.invoke(false)
    }

    LazyColumn(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        state = lazyListState,
    ) {
        // The content factory is called once per item and the result is invoked with the list
        // scope and a position. indexOf returns the first equal element, so duplicate equal items
        // get the same position.
        items(items) { item ->
            CancellationPolicyItemsContent(items, items, offerBooked, context)(this, items.indexOf(item))
        }

        // The HTML block is added as one extra trailing item only when the text is neither null
        // nor empty.
        if (!additionalInfo.isNullOrEmpty()) {
            item {
                HtmlView(additionalInfo)
            }
        }
    }
}

/**
 * One timeline row: a marker and connecting line on the left, a bold-then-regular heading and
 * dimmed details on the right. itemProgress drives the alpha of the whole row, where 0 hides it
 * and 1 shows it fully.
 */
@Composable
internal fun BaseCancellationPolicyRow(
    color: Color,
    policyFeeDate: String,
    policyFeeDate2: String,
    policyFeeDetails: String,
    offerBooked: Boolean = false,
    itemProgress: Float = 1f,
) {
    // IntrinsicSize.Min gives the row the height of its tallest child. That lets the fillMaxHeight
    // line in VerticalIndicator stretch to match the text column instead of growing without bound.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .alpha(itemProgress),
    ) {
        val typography = MaterialTheme.typography
        // region Donut and Connecting Line UI
        Column(
            modifier = Modifier.width(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box overlays its children. For a booked offer the 14dp check icon is centred on
            // the 24dp marker, and otherwise only the smaller 18dp marker appears.
            Box(contentAlignment = Alignment.Center) {
                if (offerBooked) {
                    Donut(
                        modifier = Modifier.padding(top = AppDimens.topSpacing),
                        color = color,
                        size = 24.dp,
                        outlined = true
                    )
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AppTheme.colors.iconTint,
                    )
                } else {
                    Donut(
                        modifier = Modifier.padding(top = AppDimens.topSpacing),
                        color = color,
                        size = 18.dp,
                        outlined = false
                    )
                }
            }
            // offerBooked is passed as the outlined flag. A booked row gets a short 12dp stub, and
            // other rows get a line that spans the full row height.
            VerticalIndicator(color, Modifier, offerBooked)
        }
        // endregion
        Spacer(modifier = Modifier.width(4.dp))
        Column {
            // region Cancellation text UI
            val txtCancellation =
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)) {
                        append(policyFeeDate)
                    }

                    // A plain space separates the bold first date part from the normal-weight
                    // second part within a single Text.
                    append(" ")

                    withStyle(SpanStyle(fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default)) {
                        append(policyFeeDate2)
                    }
                }
            Text(
                text = txtCancellation,
            )
            // endregion
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = policyFeeDetails,
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                    style = typography.subtitle1
                )
            }
        }
        // The weighted spacer takes any leftover horizontal width at the end of the row.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
    }
}

/**
 * Connecting line under a marker, always 3dp wide. When outlined it is a fixed 12dp tall, and
 * otherwise it fills the height the parent allows.
 */
@Composable
private fun VerticalIndicator(
    color: Color,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
) {
    if (!outlined) {
        Divider(
            modifier = modifier
                .fillMaxHeight()
                .width(3.dp),
            color = color,
        )
    } else {
        Divider(
            modifier = modifier
                .height(12.dp)
                .width(3.dp),
            color = color,
        )
    }
}

/**
 * Round marker drawn as a Surface clipped to a custom shape. When not outlined the fill shows only
 * as a ring, and when outlined it shows as a solid disc.
 */
@Composable
fun Donut(
    modifier: Modifier,
    color: Color,
    size: Dp,
    outlined: Boolean = false,
) {
    Surface(
        modifier = modifier.size(size),
        // Ring shape: outer oval minus inner oval; when outlined the whole outer oval is used
        shape = object : Shape {
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
                // Ring width is a sixth of the height. For a 60px square, thickness is 10, the
                // outer oval spans 0..59 and the inner oval spans 10..49, leaving a ring 10px
                // wide.
                val thickness = size.height / 6
                val outer =
                    Path().apply {
                        addOval(
                            Rect(
                                left = 0f,
                                top = 0f,
                                right = size.width - 1f,
                                bottom = size.height - 1f,
                            )
                        )
                    }
                val inner =
                    Path().apply {
                        addOval(
                            Rect(
                                left = thickness,
                                top = thickness,
                                right = size.width - 1f - thickness,
                                bottom = size.height - 1f - thickness,
                            )
                        )
                    }
                val donutPath =
                    Path().apply {
                        // Difference removes the inner oval from the outer one, keeping only the
                        // ring area.
                        op(outer, inner, PathOperation.Difference)
                    }

                if (outlined) {
                    return Outline.Generic(outer)
                } else {
                    return Outline.Generic(donutPath)
                }
            }
        },
        color = color,
        content = {},
    )
}

/**
 * Renders HTML text with a classic TextView inside Compose. The text is set only in the factory,
 * so the view keeps the string it was first created with.
 */
@Composable
fun HtmlView(text: String) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setText(Html.fromHtml(text))
                // TextView's float textSize setter uses scaled pixels, so this is 16sp.
                textSize = 16f
            }
        },
    )
}
