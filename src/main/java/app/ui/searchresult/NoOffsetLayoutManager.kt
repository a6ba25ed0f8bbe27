package app.ui.searchresult

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller used to move the search results list to a given position.
 */
internal class NoOffsetLayoutManager(context: Context) : LinearSmoothScroller(context) {

    /**
     * Always returns -1 and ignores the scroll direction.
     */
    override fun getVerticalSnapPreference(): Int = -1
}
