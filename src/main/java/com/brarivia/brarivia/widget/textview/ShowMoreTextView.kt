/*
 * Shows long text cut to maxLines lines, ending in "... " and a styled show-more link, and on
 * click toggles to the full text followed by a show-less link. When new content arrives, setText
 * clears the cached variants and, after layout, posts ApplyTruncationRunnable. That runnable calls
 * refreshText and buildTruncatedText, which measure the laid-out lines and build both variants.
 * Clicks flip textState, whose setter swaps in the cached variant. Because that text equals a
 * cached variant, setText keeps the caches, and shouldSkipTruncation stops the rebuild that
 * setText still schedules.
 */
package com.brarivia.brarivia.widget.textview

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.convert.toIntOrZero
import com.brarivia.brarivia.R
import state.TextState

class ShowMoreTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(
    context,
    attributeSet,
    defStyle
) {

    private var maxLines: Int? = DEFAULT_MAX_LINES
    private var showMoreText = context.getString(R.string.show_more)
    private var showLessText = context.getString(R.string.show_less)
    private var ellipsisText: String = "... "
    private var linkColor: Int = ContextCompat.getColor(context, R.color.onBackground)
    private var expandedText: CharSequence = ""
    private var collapsedText: CharSequence = ""
    /**
     * Setting the state replaces the displayed text with the matching cached variant; outside this
     * class the state can only be read.
     */
    var textState: TextState = TextState.COLLAPSED
        private set(value) {
            field = value
            val textToUse = when (value) {
                TextState.EXPANDED -> expandedText
                TextState.COLLAPSED -> collapsedText
            }
            text = textToUse
        }

    init {
        bindClickListener()
    }

    private fun handleClick(view: View) {
        onToggleClick()
    }

    /**
     * Needs a current layout, because it reads line ends from layout and text widths from paint.
     */
    private fun buildTruncatedText() {
        if (shouldSkipTruncation()) {
            return
        }
        expandedText = text
        // The number of characters to cut from the end of the last visible line so that the
        // show-more suffix fits within the view width.
        val safeIndexForEllipsis = computeTrimLength(maxLines = maxLines,
            readMoreText = showMoreText + ellipsisText)
        val visibleEndIndex = layout.getLineVisibleEnd(maxLines?.minus(1).toIntOrZero())
        // Keeps the text up to the end of the last visible line, minus one character and minus the
        // trim. For example, a visible end of 400 and a trim of 12 keep the first 387 characters.
        val ellipsizedText = expandedText.subSequence(0,
            visibleEndIndex - 1 - safeIndexForEllipsis).toString()
        val expandedBuilder = SpannableStringBuilder().apply {
            // Inside apply, text resolves to the view's text, which at this point is the original
            // content; the link gets underline, bold and the link colour over the same range.
            append(text)
            append(" ")
            val foreGroundSpan = linkColor.toIntOrZero().let { ForegroundColorSpan(it) }
            val spanStart = length
            val styleBoldSpan = StyleSpan(Typeface.BOLD)
            val boldTextStart = length
            val underlineSpan = UnderlineSpan()
            val underlineSpanStart = length
            append(showLessText)
            val spanEnd = length
            setSpan(underlineSpan, underlineSpanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(styleBoldSpan, boldTextStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(foreGroundSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Stored as SpannedString; setText and shouldSkipTruncation later compare the displayed
        // text against these cached variants.
        expandedText = SpannedString(expandedBuilder)
        val collapsedBuilder = SpannableStringBuilder().apply {
            append(ellipsizedText)
            append(ellipsisText)
            // The ellipsis is appended by hand so that the show-more link fits on the last visible line.
            val foreGroundSpan = linkColor.toIntOrZero().let { ForegroundColorSpan(it) }
            val spanStart = length
            val styleBoldSpan = StyleSpan(Typeface.BOLD)
            val boldTextStart = length
            val underlineSpan = UnderlineSpan()
            val underlineSpanStart = length
            append(showMoreText)
            val spanEnd = length
            setSpan(underlineSpan, underlineSpanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(styleBoldSpan, boldTextStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(foreGroundSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        collapsedText = SpannedString(collapsedBuilder)
        // This assignment passes through the setText override. Because it equals collapsedText,
        // the caches stay and the rebuild it posts is skipped.
        text = collapsedText
    }

    private fun onToggleClick() {
        when (textState) {
            TextState.EXPANDED -> collapse()
            TextState.COLLAPSED -> expand()
        }
    }

    internal fun refreshText() {
        buildTruncatedText()
    }

    private fun collapse() {
        // Does nothing when already collapsed, or when no collapsed variant was built, for example
        // for text that fits within maxLines.
        if (isCollapsed().not() && collapsedText.isEmpty().not()) {
            textState = TextState.COLLAPSED
        }
    }

    private fun expand() {
        if (isExpanded().not() && expandedText.isEmpty().not()) {
            textState = TextState.EXPANDED
        }
    }

    private fun computeTrimLength(
        maxLines: Int?,
        readMoreText: String
    ): Int {
        val startOfLastLineIndex = layout.getLineVisibleEnd(maxLines?.minus(2) ?: 0) + 1
        val endOfLastLineIndex = layout.getLineVisibleEnd(maxLines?.minus(1) ?: 0)
        val lastVisibleLineText = text.subSequence(
            startOfLastLineIndex,
            endOfLastLineIndex
        ).toString()
        val lastVisibleLineBounds = Rect()
        paint.getTextBounds(
            lastVisibleLineText, 0, lastVisibleLineText.length,
            lastVisibleLineBounds
        )
        // Starts at -1 so that the first pass measures the untrimmed line with i = 0. Each pass
        // drops one more trailing character, appends readMoreText and re-measures, stopping once
        // the width no longer exceeds the view width. For example, if only dropping five
        // characters makes it fit, 5 is returned.
        var i = -1
        do {
            i++
            val subStringUtil = lastVisibleLineText.substring(
                0,
                lastVisibleLineText.length - i
            )
            val extendedLineText = subStringUtil + readMoreText
            paint.getTextBounds(
                extendedLineText, 0, extendedLineText.length,
                lastVisibleLineBounds
            )
        } while (lastVisibleLineBounds.width() > width)
        return i
    }

    private fun shouldSkipTruncation(): Boolean {
        // Skips when the view is invisible, when the text already fits in maxLines lines, or while
        // expanded. It also skips when the shown text is the collapsed variant, so a rebuild never
        // truncates text that is already truncated.
        return visibility == View.INVISIBLE ||
                lineCount <= (maxLines ?: 0) ||
                isExpanded() ||
                text == null ||
                text == collapsedText
    }

    private fun isCollapsed(): Boolean {
        return textState == TextState.COLLAPSED
    }

    private fun isExpanded(): Boolean {
        return textState == TextState.EXPANDED
    }

    private fun bindClickListener() {
        // Calls super so the toggle listener is installed from init; handleClick ignores its view
        // argument.
        super.setOnClickListener { view -> handleClick(view) }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // New content drops the texts built for the previous content and returns to collapsed.
        if (text != expandedText && text != collapsedText) {
            expandedText = ""
            collapsedText = ""
            if (isExpanded()) {
                textState = TextState.COLLAPSED
            }
        }
        super.setText(text, type)
        // Rebuild the truncated text once the view has been laid out.
        if (isLaidOut && !isLayoutRequested) {
            post(ApplyTruncationRunnable(this))
        } else {
            // Otherwise waits for the next layout change. The listener removes itself first so
            // each setText rebuilds only once, and the rebuild is then posted instead of running
            // inside the layout callback.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    post(ApplyTruncationRunnable(this@ShowMoreTextView))
                }
            })
        }
    }

    companion object {
        /**
         * Line limit for the collapsed variant, used as the initial maxLines value.
         */
        const val DEFAULT_MAX_LINES = 8
    }
}
