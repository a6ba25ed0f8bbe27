/*
 * Filters the items Compose reports as visible by how much of each falls inside the viewport.
 */
package app.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Items of which at least [visiblePercent] percent lies inside the viewport, in list order; a
 * partly scrolled-out item at either edge counts only with enough of it showing.
 */
fun LazyListState.visibleItems(visiblePercent: Float): List<LazyListItemInfo> {
    val info = layoutInfo
    val viewportStart = info.viewportStartOffset
    val viewportEnd = info.viewportEndOffset
    return info.visibleItemsInfo.filter { item ->
        if (item.size <= 0) return@filter false
        // Clips the item to the viewport: with the viewport starting at 0, an item at offset -30
        // and size 100 shows 70 px, which is 70 percent, so it passes for 50 but not for 80.
        val start = maxOf(item.offset, viewportStart)
        val end = minOf(item.offset + item.size, viewportEnd)
        (end - start).coerceAtLeast(0) * 100f / item.size >= visiblePercent
    }
}
