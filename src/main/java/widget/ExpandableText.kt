package widget

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/***
 *
 * text view that collapses to a number of lines and shows a show more / show less label
 * @param modifier baseline modifier for composing layout
 * @param textModifier baseline modifier for composing textview
 * @param style text style
 * @param fontStyle font style
 * @param text the text to display
 * @param maxLines number of lines to display while collapsed
 * @param showMoreText label for expanding the text view
 * @param showMoreStyle custom style for show more (expand)
 * @param showLessText label for collapsing the text view
 * @param showLessStyle custom style for show less (collapse)
 * @param textAlign text alignment
 * @param onClick called when the text is clicked
 * @param ellipsis text to display when text is exceeding the max line (default: "... ")
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontStyle: FontStyle? = null,
    text: String,
    maxLines: Int = 3,
    showMoreText: String = "... Show More",
    showMoreStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
    showLessText: String = " Show Less",
    showLessStyle: SpanStyle = showMoreStyle,
    textAlign: TextAlign? = null,
    onClick:()->Unit,
    ellipsis: String = "... "
) {
    // Toggled by clicking the text once it overflows; while false the collapsed branch and the
    // fixed maxLines limit apply.
    var isExpanded by remember { mutableStateOf(false) }
    // Becomes true only after a collapsed layout overflows. Nothing here resets it, so the label
    // stays even if the text later fits.
    var clickable by remember { mutableStateOf(false) }
    // Character offset where the last visible collapsed line ends. It is measured on the laid-out
    // string, which can differ from text.
    var lastCharIndex by remember { mutableStateOf(0) }

    Box(Modifier.clickable(onClick = onClick).then(modifier))
    {
        Text(
            text = buildAnnotatedString {
                // The first layout always shows the plain text. Overflow found in onTextLayout
                // flips clickable, which triggers a recomposition with the truncated form.
                if (clickable) {
                    if (!isExpanded) {
                        // Leave room for the ellipsis and the label and don't end on a space or dot
                        val adjustText = (if (lastCharIndex <= text.length) text.substring(0, lastCharIndex) else text)
                            .dropLast(showMoreText.length + ellipsis.length)
                            .dropLastWhile { Character.isWhitespace(it) || it == '.' }
                        // With lastCharIndex 120, the default ellipsis (4 chars) and label (13
                        // chars), this keeps at most 103 chars, minus any trailing spaces or dots.
                        append(adjustText)
                        append(ellipsis)
                        withStyle(style = showMoreStyle) { append(showMoreText) }
                    } else {
                        append(text)
                        withStyle(style = showLessStyle) { append(showLessText) }
                    }
                } else {
                    // Text that never overflows is shown unchanged, with no label.
                    append(text)
                }
            },
            modifier = textModifier.clickable(enabled = clickable) { isExpanded = !isExpanded; onClick() }.fillMaxWidth().animateContentSize(),
            fontStyle = fontStyle,
            letterSpacing = 1.sp,
            textAlign = textAlign,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                if (!isExpanded && textLayoutResult.hasVisualOverflow) {
                    // Only checked while collapsed. The expanded layout uses Int.MAX_VALUE lines
                    // and never reports this overflow.
                    clickable = true
                    // maxLines must be at least 1, or this asks for line -1.
                    lastCharIndex = textLayoutResult.getLineEnd(maxLines - 1)
                }
            },
            style = style
        )
    }
}
