/*
 * Converts HTML to an AnnotatedString and shows it in a single Compose Text. The conversion parses
 * the HTML into Android spans and copies the plain text. It then maps each known span type to a
 * SpanStyle over the same range, and links also get a URL annotation. The composable caches the
 * conversion per text and passes line limits and layout results straight through.
 */
package widget

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.clickable
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

/**
 * Shows [text] given as HTML (bold, italic, underline, strike-through and links keep their look)
 * in a Compose Text, so the caller can limit lines and read the layout; the whole text is one
 * click target.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Parses again only when text changes, not on every recomposition.
    val annotated = remember(text) { htmlToAnnotatedString(text) }
    // Overflow clips rather than ellipsizes, so a line limit cuts text off silently. clickable is
    // applied even with the default no-op onClick, so the text always takes taps.
    Text(
        text = annotated,
        modifier = modifier.clickable(onClick = onClick),
        style = style,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        onTextLayout = onTextLayout,
    )
}

/** Converts HTML to styled text; unknown tags keep only their text. */
fun htmlToAnnotatedString(html: String): AnnotatedString {
    // Compact mode separates block elements with single line breaks instead of blank lines.
    val spanned: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return buildAnnotatedString {
        // The plain text goes in first, so the span offsets from spanned index straight into the
        // built string.
        append(spanned.toString())
        // Asking for Any returns every span. Overlapping styles on the same range are all added
        // and combine.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val spanStyle = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan, is URLSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                else -> null
            }
            // Skips spans whose start is -1 or whose range is empty. A span from 3 to 3 adds
            // nothing, while one from 3 to 8 styles five characters.
            if (spanStyle != null && start in 0 until end) addStyle(spanStyle, start, end)
            if (span is URLSpan && start in 0 until end) {
                // Keeps the link target under tag URL over the same range, for code that reads
                // annotations from the result.
                addStringAnnotation(tag = "URL", annotation = span.url, start = start, end = end)
            }
        }
    }
}
