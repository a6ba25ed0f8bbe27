/*
 * Draws one month from the year and month fields. firstOfMonth and leadingBlanks place day 1, each
 * later day takes the next cell from left to right, and rowCount gives the height in square cells.
 * The range is stored at the start of its days so onDraw can compare it with the dates dateOf
 * builds. onTouchEvent maps a tap back to a cell and a day through the same layout. Changing the
 * month requests a new layout because the row count can change.
 */
package com.brarivia.brarivia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * One month of the date picker as a grid of day numbers, seven columns from the locale's first
 * day of the week. Days before today are greyed out and can't be picked; the selected range is
 * highlighted from its start to its end day. A tap on a pickable day reports that day (at
 * midnight) to the listener.
 */
class CalendarMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var month = Calendar.getInstance().get(Calendar.MONTH)
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var rangeStart: Date? = null
    private var rangeEnd: Date? = null
    private var onDaySelected: ((View, Date) -> Unit)? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTION_COLOR }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = RANGE_COLOR }

    fun setOnDaySelectedListener(listener: (View, Date) -> Unit) {
        onDaySelected = listener
    }

    /** [month] as in Calendar.MONTH (0 = January). */
    fun setMonthYear(month: Int, year: Int) {
        this.month = month
        this.year = year
        requestLayout()
        invalidate()
    }

    fun setSelectedRange(start: Date?, end: Date?) {
        // onDraw matches the edges with Date equality, so both are moved to the start of their
        // day; a null clears that end of the range.
        rangeStart = start?.let(::startOfDay)
        rangeEnd = end?.let(::startOfDay)
        invalidate()
    }

    private fun firstOfMonth(): Calendar = Calendar.getInstance().apply {
        // clear() zeros the time fields, so the result is midnight of day 1.
        clear()
        set(year, month, 1)
    }

    /** Empty cells before day 1, counted from the locale's first day of the week. */
    private fun leadingBlanks(first: Calendar): Int =
        (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7

    private fun rowCount(): Int {
        val first = firstOfMonth()
        val cells = leadingBlanks(first) + first.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Rounds up to whole weeks: 2 blanks plus 31 days fill 33 cells, giving (33 + 6) / 7 = 5
        // rows; 6 blanks plus 31 days give 6 rows.
        return (cells + 6) / 7
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is not consulted. Cells are square, width / 7 on each side, and the
        // height follows from the row count.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = width / 7
        setMeasuredDimension(width, cell * rowCount())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val first = firstOfMonth()
        val blanks = leadingBlanks(first)
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cell = width / 7f
        val today = startOfDay(Date())
        val start = rangeStart
        val end = rangeEnd
        // ascent is negative, so this is the offset from the baseline to the middle of the glyphs;
        // subtracting it centres the digits on cy.
        val textOffset = (textPaint.descent() + textPaint.ascent()) / 2
        for (day in 1..days) {
            // With 2 blanks, day 8 is at index 9, which is column 2 of row 1.
            val index = blanks + day - 1
            val cx = (index % 7) * cell + cell / 2
            val cy = (index / 7) * cell + cell / 2
            val date = dateOf(day)
            val isEdge = date == start || date == end
            // Only days strictly between start and end get the band; the two edge days get the
            // circle instead, and a range without an end draws no band.
            val inRange = start != null && end != null && date.after(start) && date.before(end)
            when {
                isEdge -> canvas.drawCircle(cx, cy, cell * 0.45f, selectionPaint)
                inRange -> canvas.drawRect(cx - cell / 2, cy - cell * 0.45f, cx + cell / 2, cy + cell * 0.45f, rangePaint)
            }
            // Edge days are white on their circle even when past; other days before today are
            // grey.
            textPaint.color = when {
                isEdge -> Color.WHITE
                date.before(today) -> PAST_TEXT_COLOR
                else -> TEXT_COLOR
            }
            canvas.drawText(day.toString(), cx, cy - textOffset, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(event)
        val cell = width / 7f
        if (cell <= 0f) return false
        // Only the column is clamped, for taps on the right border where x / cell reaches 7. Rows
        // outside the grid drop out at the day check below. A tap at x = 2.5 cells and y = 1.2
        // cells gives index 9.
        val index = (event.y / cell).toInt() * 7 + (event.x / cell).toInt().coerceIn(0, 6)
        val first = firstOfMonth()
        val day = index - leadingBlanks(first) + 1
        if (day < 1 || day > first.getActualMaximum(Calendar.DAY_OF_MONTH)) return false
        val date = dateOf(day)
        // Days before today can't be picked, matching their grey text; today itself can.
        if (date.before(startOfDay(Date()))) return false
        // Runs the view's standard click handling, accessibility event included, before the
        // listener is told.
        performClick()
        onDaySelected?.invoke(this, date)
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun dateOf(day: Int): Date = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }.time

    private fun startOfDay(date: Date): Date = app.extensions.startOfDay(Calendar.getInstance().apply { time = date })

    private companion object {
        val TEXT_COLOR = Color.parseColor("#212121")
        val PAST_TEXT_COLOR = Color.parseColor("#BDBDBD")
        val SELECTION_COLOR = Color.parseColor("#00796B")
        val RANGE_COLOR = Color.parseColor("#B2DFDB")
    }
}
