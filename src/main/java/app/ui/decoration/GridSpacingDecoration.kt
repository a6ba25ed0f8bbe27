/*
 * Only the left and top offsets are set, toward the previous line and the previous span, so each
 * gap between neighbors comes from one item alone.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the items of a list or grid, not at its edges. With [spanCount]
 * above 1, items fill the spans of a line before the next line starts.
 */
class GridSpacingDecoration(
    private val spacing: Int,
    private val orientation: Orientation,
    private val spanCount: Int = 1,
) : RecyclerView.ItemDecoration() {

    /** The scroll direction of the list. */
    enum class Orientation { HORIZONTAL, VERTICAL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // e.g. with spanCount 3, position 4 gets both gaps (4 / 3 = 1, 4 % 3 = 1), while position
        // 2 gets only the across gap (2 / 3 = 0).
        val before = if (position / spanCount > 0) spacing else 0
        val across = if (position % spanCount > 0) spacing else 0
        when (orientation) {
            Orientation.HORIZONTAL -> outRect.set(before, across, 0, 0)
            Orientation.VERTICAL -> outRect.set(across, before, 0, 0)
        }
    }
}
