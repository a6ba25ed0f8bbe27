package com.brarivia.brarivia.widget.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * Row of dots under a paged RecyclerView, one per page; the current page's dot is drawn full and
 * larger. Long lists show a window of at most five dots that follows the current page.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3f * density
    private val selectedDotRadius = 4f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val visibleDotCount = 5
    private val dotColor: Int = Color.argb(0x80, 0xFF, 0xFF, 0xFF)
    private val selectedDotColor: Int = Color.WHITE

    private var itemCount = 0
    private var currentPosition = 0

    private var recyclerView: RecyclerView? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateFromRecyclerView()
    }

    /** Follows the pages of [pager], which must use a LinearLayoutManager; replaces any earlier one. */
    fun attachToRecyclerView(pager: RecyclerView) {
        detachFromRecyclerView()
        recyclerView = pager
        pager.addOnScrollListener(scrollListener)
        pager.adapter?.let { adapter ->
            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = updateFromRecyclerView()
                override fun onItemRangeInserted(positionStart: Int, count: Int) = updateFromRecyclerView()
                override fun onItemRangeRemoved(positionStart: Int, count: Int) = updateFromRecyclerView()
            }
            adapter.registerAdapterDataObserver(observer)
            adapterObserver = observer
        }
        updateFromRecyclerView()
    }

    private fun detachFromRecyclerView() {
        recyclerView?.let { pager ->
            pager.removeOnScrollListener(scrollListener)
            adapterObserver?.let { pager.adapter?.unregisterAdapterDataObserver(it) }
        }
        recyclerView = null
        adapterObserver = null
    }

    private fun updateFromRecyclerView() {
        val pager = recyclerView ?: return
        val count = pager.adapter?.itemCount ?: 0
        // The measured width follows the number of dots, so a new count needs a new measure.
        if (count != itemCount) requestLayout()
        itemCount = count
        val layoutManager = pager.layoutManager as? LinearLayoutManager
        val position = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val fallback = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        currentPosition = when {
            position != RecyclerView.NO_POSITION -> position
            fallback != RecyclerView.NO_POSITION -> fallback
            else -> 0
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = min(visibleDotCount, itemCount).coerceAtLeast(1)
        val width = (dots * spacing + 2 * selectedDotRadius).toInt() + paddingLeft + paddingRight
        val height = (2 * selectedDotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page needs no indicator.
        if (itemCount <= 1) return
        val dots = min(visibleDotCount, itemCount)
        // The window keeps the current dot in the middle where it can, clamped at both ends.
        val first = (currentPosition - dots / 2).coerceIn(0, itemCount - dots)
        val totalWidth = (dots - 1) * spacing
        val startX = (width - totalWidth) / 2f
        val centerY = height / 2f
        for (i in 0 until dots) {
            val page = first + i
            val selected = page == currentPosition
            // Dots at the edge of a window that continues beyond it are drawn smaller.
            val edge = (i == 0 && first > 0) || (i == dots - 1 && first + dots < itemCount)
            val radius = when {
                selected -> selectedDotRadius
                edge -> dotRadius * 0.6f
                else -> dotRadius
            }
            paint.color = if (selected) selectedDotColor else dotColor
            canvas.drawCircle(startX + i * spacing, centerY, radius, paint)
        }
    }
}
