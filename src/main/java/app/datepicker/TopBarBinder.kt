package app.datepicker

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.analytics.TextFormatter
import app.databinding.DatesSwitcherBinding
import app.extensions.resolveColor
import com.brarivia.brarivia.R
import datepicker.DatePickerState
import datepicker.DatePickerTopBarActions
import java.util.Date

class TopBarBinder(
    private val binding: DatesSwitcherBinding,
    private val actions: DatePickerTopBarActions,
) {
    private val selectedColor: Int =
        binding.root.context.resolveColor(R.attr.colorPrimary)
    private val defaultColor: Int =
        binding.root.context.resolveColor(R.attr.colorOnSurface)

    private var checkInDate: Date? = null
    private var checkOutDate: Date? = null

    init {
        binding.checkInTextSwitcher.setOnClickListener(::onCheckInClick)
        binding.checkOutTextSwitcher.setOnClickListener(::onCheckOutClick)
    }

    private fun onCheckInClick(view: View) {
        actions.onCheckinReset()
    }

    private fun onCheckOutClick(view: View) {
        actions.onCheckoutReset()
    }

    private fun updateCheckIn(checkInDate: Date?) {
        // Same date means no text change, which skips an unneeded switcher change; an unset
        // check-in is set on each bind, as the layout's label is not marked as the date to pick.
        if (this.checkInDate == checkInDate && checkInDate != null) return
        this.checkInDate = checkInDate
        if (checkInDate == null) {
            binding.checkInTextSwitcher.setText(
                colorize(binding.root.context.getText(R.string.check_in), selectedColor),
            )
        } else {
            binding.checkInTextSwitcher.setText(
                colorize(formatDate(checkInDate), defaultColor),
            )
        }
    }

    private fun updateCheckOut(checkOutDate: Date?) {
        // Only an unchanged checkout date is skipped; an unset checkout is set again on each bind,
        // as its color follows the check-in.
        if (this.checkOutDate == checkOutDate && checkOutDate != null) return
        this.checkOutDate = checkOutDate
        if (checkOutDate == null) {
            // The checkout label is highlighted only once a check-in exists, since checkout is
            // then the next date to pick.
            val color = if (checkInDate == null) defaultColor else selectedColor
            binding.checkOutTextSwitcher.setText(
                colorize(binding.root.context.getText(R.string.check_out), color),
            )
        } else {
            binding.checkOutTextSwitcher.setText(
                colorize(formatDate(checkOutDate), defaultColor),
            )
        }
    }

    private fun formatDate(date: Date): String = TextFormatter.formatWeekdayNumeric(date)

    /**
     * The span covers the whole text, so the entire label takes one color.
     */
    private fun colorize(str: CharSequence, color: Int): Spannable {
        val formattedString = SpannableString(str)
        formattedString.setSpan(
            ForegroundColorSpan(color),
            0,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return formattedString
    }

    fun bind(state: DatePickerState) {
        updateCheckIn(state.checkInDate)
        updateCheckOut(state.checkoutDate)
    }
}
