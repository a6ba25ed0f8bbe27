/*
 * Insets accepted rows by 16 dp on the left and right. RecyclerView calls getItemOffsets for every
 * child, and the filter set through setItemFilter picks which adapter positions get the inset.
 */
package app.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads list rows on both sides; only the positions the item filter accepts are padded, so rows such
 * as headers can span the full width.
 */
class RecyclerPaddingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to pixels, dropping any fraction: at density 2.75, 16 dp gives 44 px.
     */
    private val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()

    /**
     * By default every position is accepted.
     */
    private var itemFilter: (Int) -> Boolean = { true }

    fun setItemFilter(filter: (Int) -> Boolean) {
        itemFilter = filter
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that report NO_POSITION and rejected positions leave outRect untouched, so they
        // get no inset.
        if (position == RecyclerView.NO_POSITION || !itemFilter(position)) return
        outRect.left = padding
        outRect.right = padding
    }

    private companion object {
        const val PADDING_DP = 16
    }
}
