package com.brarivia.designsystem.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

/**
 * Default number of lines shown while collapsed.
 */
const val DEFAULT_MINIMUM_TEXT_LINE = 3

/**
 * A composable that displays a text that can be expanded or collapsed.
 * @param modifier The modifier to be applied to the text container.
 * @param textModifier The modifier to be applied to the text.
 * @param style The [TextStyle] to be applied to the text.
 * @param fontStyle The font style of the text.
 * @param text The text to be displayed.
 * @param maxLines The maximum number of lines to display when the text is collapsed.
 * @param showMoreText The text to be displayed when the text is collapsed.
 * @param showMoreStyle The [SpanStyle] to be applied to the "Show More" text.
 * @param showLessText The text to be displayed when the text is expanded.
 * @param showLessStyle The [SpanStyle] to be applied to the "Show Less" text.
 * @param textAlign The alignment of the text.
 * @param onClick A click callback, invoked when the text is tapped to expand or collapse it.
 * @param ellipsis The ellipsis to be displayed when the text is collapsed.
 */

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
    fontStyle: FontStyle? = null,
    text: String,
    maxLines: Int = DEFAULT_MINIMUM_TEXT_LINE,
    showMoreText: String = "... Show More",
    showMoreStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
    showLessText: String = " Show Less",
    showLessStyle: SpanStyle = showMoreStyle,
    textAlign: TextAlign? = null,
    onClick: () -> Unit,
    ellipsis: String = "... "
) {
    val isExpanded = remember { mutableStateOf(false) }
    val clickable = remember { mutableStateOf(false) }
    val lastCharIndex = remember { mutableStateOf(0) }

    Box(modifier = modifier) {
        val annotatedString = buildAnnotatedString {
            // Until a layout reports overflow, the full text is shown. That first pass is what
            // measures where to cut.
            if (clickable.value) {
                if (isExpanded.value) {
                    append(text)
                    withStyle(showLessStyle) { append(showLessText) }
                } else {
                    // Only cut at the measured line end when it lies within the text
                    val visibleText = if (lastCharIndex.value <= text.length) {
                        text.substring(0, lastCharIndex.value)
                    } else {
                        text
                    }
                    // Makes room for the suffix. With the defaults this is 13 + 4 = 17 characters
                    // cut before appending. If fewer remain, dropLast yields an empty string
                    // rather than failing.
                    val adjustedText = visibleText
                        .dropLast(showMoreText.length + ellipsis.length)
                        .dropLastWhile { it.isWhitespace() || it == '.' }
                    append(adjustedText)
                    append(ellipsis)
                    withStyle(showMoreStyle) { append(showMoreText) }
                }
            } else {
                append(text)
            }
        }

        Text(
            text = annotatedString,
            modifier = textModifier
                .fillMaxWidth()
                .clickable(enabled = clickable.value) {
                    isExpanded.value = !isExpanded.value
                    onClick()
                }
                .animateContentSize(),
            fontStyle = fontStyle,
            letterSpacing = 1.sp,
            style = style,
            maxLines = if (isExpanded.value) Int.MAX_VALUE else maxLines,
            textAlign = textAlign,
            onTextLayout = {
                if (!isExpanded.value && it.hasVisualOverflow) {
                    clickable.value = true
                    // Offset just past the last line allowed when collapsed (line maxLines - 1),
                    // counting trailing whitespace. maxLines must be at least 1, or the line index
                    // is negative.
                    lastCharIndex.value = it.getLineEnd(maxLines - 1, visibleEnd = false)
                }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ExpandableTextComponentPreviewLongText() {
    ExpandableText(
        style = MaterialTheme.typography.bodyMedium,
        text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.",
        maxLines = 7,
        onClick = {},
    )
}

@Preview(showBackground = true)
@Composable
fun ExpandableTextComponentPreviewMediumText() {
    ExpandableText(
        style = MaterialTheme.typography.bodyMedium,
        text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
        maxLines = 7,
        onClick = {},
    )
}

@Preview(showBackground = true)
@Composable
fun ExpandableTextComponentPreviewShortText() {
    ExpandableText(
        style = MaterialTheme.typography.bodyMedium,
        text = "Lorem Ipsum",
        maxLines = 7,
        onClick = {},
    )
}
