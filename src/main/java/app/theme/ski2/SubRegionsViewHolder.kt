/*
 * Shows a title naming the root region above a horizontal RecyclerView of its subregions. The
 * layout manager and spacing are set once in init. Each bind swaps in a new SubRegionsAdapter
 * built from the given subregions and filter flag.
 */
package app.theme.ski2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkiInlineRegionsListBinding
import app.extensions.dpToPx
import app.ui.decoration.GridSpacingDecoration
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import kotlin.math.roundToInt

class SubRegionsViewHolder(
    private val binding: SkiInlineRegionsListBinding,
    private val onClicked: (RegionWithCount) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration is added in init rather than in bind, so recycling the holder does not
        // stack decorations. The 6 dp gap is converted to pixels and rounded.
        val spacing = binding.root.resources.dpToPx(6).roundToInt()
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(spacing, GridSpacingDecoration.Orientation.HORIZONTAL))
    }

    fun bindRootRegion(rootRegion: RegionWithCount, subRegions: List<RegionWithCount>, filterApplied: Boolean) {
        binding.titleTextView.text = binding.root.context.getString(R.string.theme_ski_regions_in, rootRegion.name)
        binding.recyclerView.adapter = SubRegionsAdapter(subRegions, onClicked, filterApplied)
    }
}
