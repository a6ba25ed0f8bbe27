package com.brarivia.designsystem.composable

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.TextDecoration

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import android.text.TextUtils
import kotlin.math.min
import widget.HtmlText
import widget.htmlToAnnotatedString

/**
 * Shows [text] as HTML limited to [collapsedMaxLine] lines. When the text overflows, the visible part is cut and
 * followed by [expandableMarker] and [seeMoreText].
 */
@Composable
fun HtmlExpandableText(
  modifier: Modifier = Modifier,
  expandableTextModifier: Modifier = Modifier,
  text: String,
  collapsedMaxLine: Int = 3,
  seeMoreText: String = "... Show More",
  seeMoreTextStyle: SpanStyle = SpanStyle(
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.Underline
  ),
  seeLessText: String = " Show Less",
  seeLessTextStyle: SpanStyle = seeMoreTextStyle,
  onClick: () -> Unit,
  expandableMarker: String = "... "
) {
  // State to keep track if the text is expanded or not; each of these three starts again for a new text
  var isExpanded by remember(text) { mutableStateOf(false) }
  // State to keep track if the text is clickable or not
  var clickable by remember(text) { mutableStateOf(false) }
  // State to keep track of the last visible character index in the text rendered from the HTML
  var lastCharIndex by remember(text) { mutableStateOf(0) }
  // State to keep track of total line count of the text
  var totalLines by remember { mutableStateOf(0) }

  Box(modifier = modifier) {
    val annotatedString = buildAnnotatedString {
      // Only after a layout reported overflow does clickable become true; before that the full
      // text is shown unchanged.
      if (clickable) {
        if (!isExpanded) {
          // Cut the rendered text, make room for the marker and the "see more" text, then drop trailing whitespace and dots
          val adjustText = htmlToAnnotatedString(text).text.substring(startIndex = 0, endIndex = lastCharIndex)
            .dropLast(seeMoreText.length + expandableMarker.length)
            .dropLastWhile { it.isWhitespace() || it == '.' }
          // HtmlText parses it as HTML again, so the plain cut is escaped (its line breaks as <br>)
          append(TextUtils.htmlEncode(adjustText).replace("\n", "<br>"))
          append(expandableMarker)
          withStyle(style = seeMoreTextStyle) {
            append(seeMoreText)
          }
        } else {
          append(text)
          withStyle(style = seeLessTextStyle) {
            append(seeLessText)
          }
        }
      } else {
        append(text)
      }
    }

    // Expanded text gets no line limit, so onTextLayout never sees an overflow and keeps the
    // collapsed cut point.
    val maxLineForDynamicText = if (isExpanded) {
      Int.MAX_VALUE
    } else {
      collapsedMaxLine
    }

    HtmlText(
      text = annotatedString.text,
      modifier = expandableTextModifier.fillMaxWidth().animateContentSize(),
      maxLines = maxLineForDynamicText,
      onTextLayout = { textLayoutResult: TextLayoutResult ->
        totalLines = textLayoutResult.lineCount

        if (!isExpanded) {
          // Checked only while collapsed, so lastCharIndex reflects the collapsed layout.
          if (textLayoutResult.hasVisualOverflow) {
            // Text is cut off: allow expanding and remember where the last collapsed line ends
            clickable = true
            // The line end indexes the rendered text that the substring above cuts, so it never runs
            // past its end; collapsedMaxLine must be at least 1, or the line index becomes -1.
            lastCharIndex = min(
              a = text.length,
              b = textLayoutResult.getLineEnd(lineIndex = collapsedMaxLine - 1)
            )
          }
        }
      },
      onClick = {
        if (clickable) isExpanded = !isExpanded
        onClick()
      }
    )
  }
}
