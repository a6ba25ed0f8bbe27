/*
 * The width is the fraction times the parent's width, truncated to whole pixels and written into
 * the card's current layout params.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sizes cards in horizontal lists to a share of the list's width, so the next card peeks in.
 */
object CardWidthHelper {

    /** [widthId] is a float dimen, e.g. 0.8; before layout the screen width stands in for the parent's. */
    @JvmStatic
    fun setCardWidth(cardView: View, viewGroup: ViewGroup, @DimenRes widthId: Int) {
        val fraction = ResourcesCompat.getFloat(cardView.resources, widthId)
        val parentWidth = viewGroup.width.takeIf { it > 0 } ?: viewGroup.resources.displayMetrics.widthPixels
        // e.g. 0.8 of a 1080 px parent gives 864; assigning the params back requests a new layout.
        cardView.layoutParams = cardView.layoutParams.apply { width = (parentWidth * fraction).toInt() }
    }
}
