/*
 * Loading row holder with two modes fixed at construction. In skeleton mode it only blinks the
 * root view. Otherwise it fills the progress bar from 0 to 100 over five seconds and steps a text
 * switcher through a fixed list of messages. The bar and the switcher are optional lookups, so a
 * layout without them simply skips that part.
 */
package app.search.adapter

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.R

class LoadingViewHolder(val containerView: View, private val skeleton: Boolean = false) : RecyclerView.ViewHolder(containerView) {

    private val progressBar: ProgressBar? = containerView.findViewById(R.id.loadingIndicatorBar)
    private val providerTextView : TextSwitcher? = containerView.findViewById(R.id.providerTextView)

    /**
     * Three entries are the searching text, a space and a bold partner name; the last is a plain
     * sentence. Each is frozen into an immutable SpannedString.
     */
    private val loadingMessages = listOf(

        SpannableStringBuilder().apply {
            append(containerView.context.getString(R.string.loading_indicator_searching))
            append(" ")
            val start = length
            append(containerView.context.getString(R.string.loading_indicator_partner_1))
            // The bold span runs from just after the space to the current end, so it covers only
            // the partner name.
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }
        ,
        SpannableStringBuilder().apply {
            append(containerView.context.getString(R.string.loading_indicator_searching))
            append(" ")
            val start = length
            append(containerView.context.getString(R.string.loading_indicator_partner_2))
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }
        ,
        SpannableStringBuilder().apply {
            append(containerView.context.getString(R.string.loading_indicator_searching))
            append(" ")
            val start = length
            append(containerView.context.getString(R.string.loading_indicator_partner_4))
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) },
        SpannableStringBuilder().apply {
            append(containerView.context.getString(R.string.loading_indicator_sentence_5))
        }.let { SpannedString(it) }
    )

    init {

        if (skeleton) {
            AnimationUtils.loadAnimation(containerView.context, R.anim.blink).also {
                containerView.animation = it
            }
        } else {
            bindProgress()
            scheduleMessage(0)
        }
    }

    private fun bindProgress() {

        progressBar?.let {
            ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
                duration = 5000
                interpolator = DecelerateInterpolator()
                start()
            }
        }

    }

    /**
     * Shows the message at index and posts the next one. Index 0 appears at once and each later
     * one after 1000 ms, so the four messages take about three seconds.
     */
    private fun scheduleMessage(index: Int) {
        val delay: Long = if (index == 0) 0 else 1000
        providerTextView?.postDelayed({
            // Once index reaches the list size the chain stops and the last message stays on
            // screen.
            if (index < loadingMessages.size) {
                providerTextView?.setText(loadingMessages[index])
                scheduleMessage(index + 1)
            }
        }, delay)
    }
}
