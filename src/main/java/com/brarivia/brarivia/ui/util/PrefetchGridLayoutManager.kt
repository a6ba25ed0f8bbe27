package com.brarivia.brarivia.ui.util

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager that prefetches one item ahead
 * when it is nested inside another scrolling list.
 */
class PrefetchGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int
) : GridLayoutManager(context, spanCount, orientation, false) {

    /**
     * Only takes effect while this manager is nested in another RecyclerView, where the outer list
     * then prefetches one item of this one.
     */
    init {
        initialPrefetchItemCount = 1
    }
}
