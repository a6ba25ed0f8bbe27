/*
 * Sets up a horizontal, snapping list of ski themes with spacing from GridSpacingDecoration. It
 * passes each new theme list to SkiThemeAdapter, which holds the openTheme callback.
 */
package app.ski2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkiExploreBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.SkiTheme
import app.ui.decoration.GridSpacingDecoration
import kotlin.math.roundToInt
import ui.themes.SkiThemeAdapter

/**
 * Handles anything related to the Ski Themes component
 */
class SkiThemesComponent(binding: SkiExploreBinding, openTheme: (SkiTheme) -> Unit) {

    private val adapter = SkiThemeAdapter(openTheme)

    init {
        val orientation = RecyclerView.HORIZONTAL
        // getDimension returns pixels as a Float, and roundToInt turns that into the whole-pixel
        // Int given to the decoration, so 12.6 becomes 13.
        val lastElementMarginRight = binding.root.resources.getDimension(R.dimen.recent_searches_margin).roundToInt()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, orientation, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(lastElementMarginRight, GridSpacingDecoration.Orientation.HORIZONTAL))
        // Attaching a snap helper fails if a fling listener is already set
        if (binding.recyclerView.onFlingListener == null) {
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }
    }

    /**
     * Sets the themes to display
     */
    fun setThemes(items: List<SkiTheme>) {
        adapter.setItems(items)
    }
}
