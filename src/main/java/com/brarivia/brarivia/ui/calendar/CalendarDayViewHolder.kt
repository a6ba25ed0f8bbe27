/*
 * Binds one calendar day cell: it holds the day model, the day-number text, a round background
 * view and a dot view, and turns taps into tooltips. A tap on a day owned by the shown month
 * passes its date to the supplied callback, and the returned DayClickResult picks the tooltip
 * message. Valid shows no tooltip. The show* methods only add colours, backgrounds and
 * strike-through and never clear them, so reset is what returns a reused cell to a blank state.
 * setDayModel must come before bindDayNumber, and before taps have any effect, because both return
 * early while the model is null.
 */
package com.brarivia.brarivia.ui.calendar

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarivia.brarivia.R
import java.time.LocalDate
import app.extensions.animateShow
import app.extensions.setGone as setHidden
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

internal class CalendarDayViewHolder(dayView: View, onClickListener: (date: LocalDate) -> DayClickResult) :
    ViewContainer(dayView) {

    /**
     * Stays null until setDayModel is called; while it is null, taps and bindDayNumber do nothing.
     */
    private var dayModel: CalendarDay? = null
    private val dayText: TextView = dayView.findViewById(R.id.exFourDayText)
    private val roundBgView: View = dayView.findViewById(R.id.exFourRoundBgView)
    private val greenDotView: View = dayView.findViewById(R.id.greenDotImageView)

    init {
        dayView.setOnClickListener {
            val day = dayModel ?: return@setOnClickListener

            // Only days whose owner is THIS_MONTH reach the callback, so tapping a neighbouring
            // month's leading or trailing day is ignored.
            if (day.owner != DayOwner.THIS_MONTH) {
                return@setOnClickListener
            }

            val dayClickResult = onClickListener(day.date)

            // The when is exhaustive over the sealed DayClickResult, so a new subclass must get a
            // branch here before this compiles.
            val message = when (dayClickResult) {
                DayClickResult.Valid -> null
                DayClickResult.NotAvailable -> view.context.getString(R.string.not_available)
                DayClickResult.ToolTipNotAvailable -> view.context.getString(R.string.calendar_tool_tip_not_avail)
                DayClickResult.NotValidCheckIn -> view.context.getString(R.string.not_a_valid_checkin_date)
                is DayClickResult.ErrorNotValidCheckout -> {
                    val minStays = dayClickResult.minStays
                    // ErrorNotValidCheckout(3) formats min_stay_days with 3, while
                    // ErrorNotValidCheckout() falls back to the plain invalid-checkout message.
                    if (minStays == null) {
                        view.context.getString(R.string.not_a_valid_checkout_date)
                    } else {
                        view.context.getString(R.string.min_stay_days, minStays)
                    }
                }
            }

            message?.let {
                // Each tap creates a new tooltip anchored to this cell's view.
                CalendarTooltip(view.context).show(view, it)
            }
        }
    }

    fun reset() {
        dayText.text = null
        dayText.background = null
        greenDotView.setHidden()
        roundBgView.setHidden()
        // Clears only the strike-through bit and keeps every other paint flag the text already
        // had.
        dayText.paintFlags = dayText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    fun showError() {
        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_error_day_background)
        dayText.setTextColor(ContextCompat.getColor(view.context, R.color.error))
        // Strike-through is OR-ed in, so repeated calls are harmless; only reset removes it again.
        dayText.paintFlags = dayText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun showDefault() {
        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_default_day_background)
        dayText.setTextColor(ContextCompat.getColor(view.context, R.color.onSurface))
    }

    fun showSelectable() {
        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_selectable_day_background)
        dayText.setTextColor(ContextCompat.getColor(view.context, R.color.success))
    }

    /**
     * Changes only the text colour and leaves whatever background and strike-through the cell
     * already has.
     */
    fun showInactive() {
        dayText.setTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.brarivia_inactive_onsurface_color
            )
        )
    }

    /**
     * Uses the same strike-through as showError but changes no background.
     */
    fun showDisabled() {
        with(dayText) {
            setTextColor(ContextCompat.getColor(view.context, R.color.onSurfaceVariant))
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setDayModel(dayModel: CalendarDay?) {
        this.dayModel = dayModel
    }

    /**
     * showSelected, showOnlySelectedDate, showSelectionStart and showSelectionEnd currently apply
     * the same text colour and the same background.
     */
    fun showSelected() {
        with(dayText) {
            setTextColor(ContextCompat.getColor(view.context, R.color.background))
        }
        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_selected_day_background)
    }

    fun showOnlySelectedDate() {
        with(dayText) {
            setTextColor(ContextCompat.getColor(view.context, R.color.background))
        }
        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_selected_day_background)
    }

    fun showSelectionStart() {
        with(dayText) {
            setTextColor(ContextCompat.getColor(view.context, R.color.background))
        }

        roundBgView.animateShow()
        roundBgView.setBackgroundResource(R.drawable.calendar_selected_day_background)
    }

    fun showSelectionEnd() {
        with(dayText) {
            setTextColor(ContextCompat.getColor(view.context, R.color.background))
        }
        roundBgView.animateShow()

        roundBgView.setBackgroundResource(R.drawable.calendar_selected_day_background)
    }

    fun bindDayNumber() {
        val day = dayModel ?: return
        // Shows the plain day-of-month number without padding, so the fifth of a month reads 5.
        dayText.text = day.date.dayOfMonth.toString()
    }
}
