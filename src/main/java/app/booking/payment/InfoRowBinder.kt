/*
 * Inflates a single payment info row and fills it either as a title with a value or as a title
 * marked as included. It returns the row so the caller can add it to a layout.
 */
package app.booking.payment

import android.view.ViewGroup
import app.databinding.PaymentInfoItemBinding
import app.extensions.animateShow
import app.extensions.getHostActivity
import app.extensions.setGone

class InfoRowBinder(parent: ViewGroup) {
    /**
     * Null when the parent has no host activity; both bind methods then change nothing and return
     * null. Inflation passes attachToRoot false, so the row is not added to the parent here.
     */
    private val binding = (parent.getHostActivity())?.layoutInflater?.let {
        PaymentInfoItemBinding.inflate(it, parent, false)
    }

    fun bindTitleAndValue(title: String?, value: String?): ViewGroup? {
        binding?.apply {
            titleTextView.text = title
            valueTextView.text = value
            includedTextView.setGone()
            valueTextView.animateShow()
        }
        return binding?.root
    }

    fun bindTitleOnly(title: String?): ViewGroup? {
        binding?.apply {
            titleTextView.text = title
            includedTextView.animateShow()
            valueTextView.setGone()
        }
        return binding?.root
    }
}
