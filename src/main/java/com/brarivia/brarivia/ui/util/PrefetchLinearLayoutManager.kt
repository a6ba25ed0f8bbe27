package com.brarivia.brarivia.ui.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that prefetches one item ahead
 * when it is nested inside another scrolling list.
 */
class PrefetchLinearLayoutManager(
    context: Context,
    orientation: Int
) : LinearLayoutManager(context, orientation, false) {

    /**
     * Only takes effect while this manager is nested in another RecyclerView, where the outer list
     * prefetches one item of this one.
     */
    init {
        initialPrefetchItemCount = 1
    }
}
