package widget

import android.text.TextUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

@Composable
fun HtmlExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    text: String,
    maxLines: Int = 3,
    showMoreText: String = "... Show More",
    showMoreStyle: SpanStyle = SpanStyle(
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    ),
    showLessText: String = " Show Less",
    showLessStyle: SpanStyle = showMoreStyle,
    onClick: () -> Unit,
    ellipsisText: String = "... ",
) {
    // Kept per text: a new text (a translation) starts collapsed and is measured again.
    var isExpanded by remember(text) { mutableStateOf(false) }
    var isOverflowed by remember(text) { mutableStateOf(false) }
    var lineCount by remember(text) { mutableStateOf(0) }
    Box(modifier) {
        // The collapsed form only applies once a layout has reported overflow; before that the
        // full text is shown so its overflow can be measured.
        val textToShow = if (!isExpanded && isOverflowed) {
            buildAnnotatedString {
                // Cut the rendered text (the one lineCount indexes) at the last visible character, leaving room
                // for the ellipsis and the "show more" label
                val adjustedText = htmlToAnnotatedString(text).text.substring(startIndex = 0, endIndex = lineCount)
                    .dropLast(n = showMoreText.length + ellipsisText.length)
                    .dropLastWhile { Character.isWhitespace(it) || it == '.' }
                // Trailing spaces and dots were stripped above so the appended ellipsis does not
                // double up with the text's own punctuation. The cut is plain text, so it is escaped (its
                // line breaks as <br>) for HtmlText, which parses it as HTML again.
                append(TextUtils.htmlEncode(adjustedText).replace("\n", "<br>"))
                append(ellipsisText)
                withStyle(showMoreStyle) {
                    append(showMoreText)
                }
            }
        } else if (isExpanded && isOverflowed) {
            buildAnnotatedString {
                append(text)
                withStyle(showLessStyle) {
                    append(showLessText)
                }
            }
        } else {
            AnnotatedString(text)
        }

        // Only the plain text is passed on, so the span styles built above are not carried into
        // HtmlText.
        HtmlText(
            text = textToShow.text,
            modifier = textModifier.fillMaxWidth().animateContentSize(),
            style = style,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult ->
                if (!isExpanded && textLayoutResult.hasVisualOverflow) {
                    // Overflow is recorded only while collapsed, and nothing resets it here, so
                    // the "show less" form stays available after expanding.
                    isOverflowed = true
                    // getLineEnd(maxLines - 1) is the character offset where the last allowed line
                    // ends, so lineCount is a character index into the text rendered from the HTML
                    // (not into text), not a count of lines; with maxLines 3 it marks the end of the
                    // third line.
                    lineCount = textLayoutResult.getLineEnd(maxLines - 1).toInt()
                }
            },
            onClick = {
                if (isOverflowed) isExpanded = !isExpanded
                onClick()
            },
        )
    }
}
