/*
 * True only when item 0 is fully visible; layout managers that aren't a LinearLayoutManager give
 * false.
 */
package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isScrolledToStart() =
    (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
